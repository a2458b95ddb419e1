/*
 * Connects WebActivity2's topbar, webPage, LL_title and lc_ll_web_jzz fields to views found under
 * a root, which is the window's decor view by default. unbind nulls the same four fields and fails
 * on a second call.
 */
package com.callelor.jishi;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class WebActivity2_ViewBinding implements Unbinder {
    private WebActivity2 target;

    @UiThread
    public WebActivity2_ViewBinding(WebActivity2 target) {
        // The one-argument form searches the whole window, so the activity's content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity2_ViewBinding(WebActivity2 target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.webPage = Utils.findRequiredViewAsType(source, R.id.webPage, "field 'webPage'", WebView.class);
        // LL_title is found by the id title_page_LL_title, not by a name matching the field.
        target.LL_title = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'LL_title'", LinearLayout.class);
        target.lc_ll_web_jzz = Utils.findRequiredViewAsType(source, R.id.lc_ll_web_jzz, "field 'lc_ll_web_jzz'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebActivity2 target = this.target;
        // A cleared binding cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.webPage = null;
        target.LL_title = null;
        target.lc_ll_web_jzz = null;
    }
}
