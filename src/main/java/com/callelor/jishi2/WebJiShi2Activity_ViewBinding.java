/*
 * Binds the four WebJiShi2Activity view fields by id and sets them to null on unbind. The
 * one-argument constructor delegates to the two-argument one, using the activity's window decor
 * view as the root. Every lookup is required and fails at bind time, with the quoted field name,
 * if the view is missing or of another type.
 */
package com.callelor.jishi2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class WebJiShi2Activity_ViewBinding implements Unbinder {
  private WebJiShi2Activity target;

  @UiThread
  public WebJiShi2Activity_ViewBinding(WebJiShi2Activity target) {
    // Searching the whole decor view finds views only after setContentView has installed the
    // layout, which is why the activity binds after setting its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebJiShi2Activity_ViewBinding(WebJiShi2Activity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.webPage = Utils.findRequiredViewAsType(source, R.id.webPage, "field 'webPage'", WebView.class);
    target.lc_ll_web_jzz = Utils.findRequiredViewAsType(source, R.id.lc_ll_web_jzz, "field 'lc_ll_web_jzz'", LinearLayout.class);
    target.titlePageLLTitle = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'titlePageLLTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebJiShi2Activity target = this.target;
    // this.target is cleared just below, so a repeated unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webPage = null;
    target.lc_ll_web_jzz = null;
    target.titlePageLLTitle = null;
  }
}
