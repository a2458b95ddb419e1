/*
 * Binds the four WebFragment view fields by id inside the given root, and sets them to null on
 * unbind. Every lookup is required, so a missing view or a view of another type fails at bind time
 * with the quoted field name. The constructor is marked UiThread because it reads views.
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

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.titlePageLLTitle = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'titlePageLLTitle'", LinearLayout.class);
    target.webPage = Utils.findRequiredViewAsType(source, R.id.webPage, "field 'webPage'", WebView.class);
    target.lcLlWebJzz = Utils.findRequiredViewAsType(source, R.id.lc_ll_web_jzz, "field 'lcLlWebJzz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // The target reference is cleared right after this check, so calling unbind a second time
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.titlePageLLTitle = null;
    target.webPage = null;
    target.lcLlWebJzz = null;
  }
}
