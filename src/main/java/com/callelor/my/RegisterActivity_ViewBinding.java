/*
 * Wires RegisterActivity's form fields and its tjTV submit button. The one-argument constructor
 * searches the window's decor view, so it only works after setContentView. The two-argument
 * constructor assigns each field from a required id and sends tjTV clicks to
 * RegisterActivity.onClick through a debouncing listener. unbind nulls the fields, removes the
 * listener and may run once.
 */
package com.callelor.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can clear its listener; the activity has no field for tjTV.
   */
  private View tjTVView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.userNameInfo = Utils.findRequiredViewAsType(source, R.id.userNameInfo, "field 'userNameInfo'", TableRow.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    target.passWord2 = Utils.findRequiredViewAsType(source, R.id.passWord2, "field 'passWord2'", EditText.class);
    // The field is named LLTitle but is looked up by the id title_page_LL_title.
    target.LLTitle = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'LLTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tjTV, "method 'onClick'");
    tjTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.userName = null;
    target.userNameInfo = null;
    target.passWord = null;
    target.passWord2 = null;
    target.LLTitle = null;

    tjTVView.setOnClickListener(null);
    tjTVView = null;
  }
}
