/*
 * Looks up a login screen's views by id inside a source view, stores them in the activity's
 * fields, and routes taps on two of them to the activity's onClick. The one-argument constructor
 * uses the window's decor view as that source. unbind undoes all of this once, clearing the fields
 * and both listeners.
 */
package com.callelor.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class loginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private loginActivity target;

    private View zcTVView;
    private View tjTVView;

    public loginActivity_ViewBinding(loginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public loginActivity_ViewBinding(final loginActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
        target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
        target.mLL_title = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'mLL_title'", LinearLayout.class);
        View view;
        // A required lookup throws if the id is absent from source, and the quoted text names what
        // needed it. Both views share one handler, which must tell them apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.zcTV, "method 'onClick'");
        zcTVView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tjTV, "method 'onClick'");
        tjTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        loginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.userName = null;
        target.passWord = null;
        target.mLL_title = null;

        // Removing the listeners drops the views' references to the activity.
        zcTVView.setOnClickListener(null);
        zcTVView = null;
        tjTVView.setOnClickListener(null);
        tjTVView = null;
    }
}
