/*
 * Fills TextActivity's top bar, title background and body text view from the window's decor view
 * by required id. A missing id or wrong type makes the constructor throw with the field name in
 * the message. No clicks are bound, so unbind only nulls the three fields and refuses a second
 * call.
 */
package com.callelor.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextActivity_ViewBinding(TextActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'mLL_title'", LinearLayout.class);
    // The field is named LLShengmingText but is looked up by the id LL_shengming_text.
    target.LLShengmingText = Utils.findRequiredViewAsType(source, R.id.LL_shengming_text, "field 'LLShengmingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivity target = this.target;
    // Nulling target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.LLShengmingText = null;
  }
}
