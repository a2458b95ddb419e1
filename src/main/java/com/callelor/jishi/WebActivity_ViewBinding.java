/*
 * Connects WebActivity's topbar, webPage and lc_ll_web_jzz fields to views found under a root,
 * which is the window's decor view by default. unbind nulls all three after checking that it has
 * not run before.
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

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view makes binding throw here, before the activity uses it.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.webPage = Utils.findRequiredViewAsType(source, R.id.webPage, "field 'webPage'", WebView.class);
        target.lc_ll_web_jzz = Utils.findRequiredViewAsType(source, R.id.lc_ll_web_jzz, "field 'lc_ll_web_jzz'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // Clearing target first means any later unbind on this object throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.webPage = null;
        target.lc_ll_web_jzz = null;
    }
}
