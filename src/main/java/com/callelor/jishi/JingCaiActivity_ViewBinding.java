/*
 * Connects JingCaiActivity's RecyclerViewJingcai and topbar fields to views found under a root,
 * which is the window's decor view by default. unbind nulls both fields again and throws if it is
 * called a second time.
 */
package com.callelor.jishi;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class JingCaiActivity_ViewBinding implements Unbinder {
    private JingCaiActivity target;

    @UiThread
    public JingCaiActivity_ViewBinding(JingCaiActivity target) {
        // Without an explicit root, lookups search the whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JingCaiActivity_ViewBinding(JingCaiActivity target, View source) {
        this.target = target;

        target.RecyclerViewJingcai = Utils.findRequiredViewAsType(source, R.id.RecyclerView_jingcai, "field 'RecyclerViewJingcai'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        JingCaiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RecyclerViewJingcai = null;
        target.topbar = null;
    }
}
