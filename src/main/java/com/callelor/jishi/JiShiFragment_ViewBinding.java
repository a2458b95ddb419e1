/*
 * Connects a JiShiFragment to the views of an already inflated layout. The constructor looks up
 * each required view under the given root and stores it in the fragment's fields. It also attaches
 * a debounced click handler to three clickable views, and all three end in the fragment's onClick.
 * unbind reverses this by nulling the fragment's view fields and detaching the three listeners,
 * and it may run only once per binding. The constructor must run before the fragment reads any
 * bound field, and unbind must run before the views are dropped, so the fragment keeps no stale
 * views.
 */
package com.callelor.jishi;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelor.R;
import com.youth.banner.Banner;

public class JiShiFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, and that is how a second unbind is detected.
     */
    private JiShiFragment target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners; they are not
     * written to the fragment.
     */
    private View lsClick1View;
    private View lsClick2View;
    private View jsGanuoView;

    @UiThread
    public JiShiFragment_ViewBinding(final JiShiFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view has another type; the
        // quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.RecyclerViewXinwen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_xinwen, "field 'RecyclerViewXinwen'", RecyclerView.class);
        target.RecyclerViewJingcai = Utils.findRequiredViewAsType(source, R.id.RecyclerView_jingcai, "field 'RecyclerViewJingcai'", RecyclerView.class);
        // The field name and the layout id differ here, so renaming either side means changing
        // this lookup too.
        target.banner = Utils.findRequiredViewAsType(source, R.id.home_play_banner, "field 'banner'", Banner.class);
        target.ls_name_1 = Utils.findRequiredViewAsType(source, R.id.ls_name_1, "field 'ls_name_1'", TextView.class);
        target.ls_name_2 = Utils.findRequiredViewAsType(source, R.id.ls_name_2, "field 'ls_name_2'", TextView.class);
        target.ls_time_1 = Utils.findRequiredViewAsType(source, R.id.ls_time_1, "field 'ls_time_1'", TextView.class);
        target.ls_time_2 = Utils.findRequiredViewAsType(source, R.id.ls_time_2, "field 'ls_time_2'", TextView.class);
        target.ls_zd_img_1 = Utils.findRequiredViewAsType(source, R.id.ls_zd_img_1, "field 'ls_zd_img_1'", ImageView.class);
        target.ls_kd_img_1 = Utils.findRequiredViewAsType(source, R.id.ls_kd_img_1, "field 'ls_kd_img_1'", ImageView.class);
        target.ls_zd_img_2 = Utils.findRequiredViewAsType(source, R.id.ls_zd_img_2, "field 'ls_zd_img_2'", ImageView.class);
        target.ls_kd_img_2 = Utils.findRequiredViewAsType(source, R.id.ls_kd_img_2, "field 'ls_kd_img_2'", ImageView.class);
        target.ls_zd_name_1 = Utils.findRequiredViewAsType(source, R.id.ls_zd_name_1, "field 'ls_zd_name_1'", TextView.class);
        target.ls_kd_name_1 = Utils.findRequiredViewAsType(source, R.id.ls_kd_name_1, "field 'ls_kd_name_1'", TextView.class);
        target.ls_zd_name_2 = Utils.findRequiredViewAsType(source, R.id.ls_zd_name_2, "field 'ls_zd_name_2'", TextView.class);
        target.ls_kd_name_2 = Utils.findRequiredViewAsType(source, R.id.ls_kd_name_2, "field 'ls_kd_name_2'", TextView.class);
        target.ls_bs_1 = Utils.findRequiredViewAsType(source, R.id.ls_bs_1, "field 'ls_bs_1'", TextView.class);
        target.ls_bs_2 = Utils.findRequiredViewAsType(source, R.id.ls_bs_2, "field 'ls_bs_2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ls_click_1, "method 'onClick'");
        lsClick1View = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable
        // step posted with the first click, and only then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three click views end in the same method, so onClick has to tell them apart
                // by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ls_click_2, "method 'onClick'");
        lsClick2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.js_ganuo, "method 'onClick'");
        jsGanuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JiShiFragment target = this.target;
        // A second unbind on the same binding fails here instead of touching a fragment that is
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.RecyclerViewXinwen = null;
        target.RecyclerViewJingcai = null;
        target.banner = null;
        target.ls_name_1 = null;
        target.ls_name_2 = null;
        target.ls_time_1 = null;
        target.ls_time_2 = null;
        target.ls_zd_img_1 = null;
        target.ls_kd_img_1 = null;
        target.ls_zd_img_2 = null;
        target.ls_kd_img_2 = null;
        target.ls_zd_name_1 = null;
        target.ls_kd_name_1 = null;
        target.ls_zd_name_2 = null;
        target.ls_kd_name_2 = null;
        target.ls_bs_1 = null;
        target.ls_bs_2 = null;

        // The anonymous listeners hold the fragment through the captured target, so removing them
        // drops the views' hold on it.
        lsClick1View.setOnClickListener(null);
        lsClick1View = null;
        lsClick2View.setOnClickListener(null);
        lsClick2View = null;
        jsGanuoView.setOnClickListener(null);
        jsGanuoView = null;
    }
}
