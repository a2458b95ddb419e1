/*
 * Assigns Text2Activity's three fields from required views: the top bar, the title background and
 * LL_shengming_text. When only the activity is given, the views are looked up in its window's
 * decor view. No listeners are attached, so unbind just nulls the fields and marks the binding
 * cleared.
 */
package com.callelor.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

import android.widget.TextView;

public class Text2Activity_ViewBinding implements Unbinder {
  private Text2Activity target;

  @UiThread
  public Text2Activity_ViewBinding(Text2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Text2Activity_ViewBinding(Text2Activity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class and throws, naming the field, if the id
    // is missing or the cast fails.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'mLL_title'", LinearLayout.class);
    target.LL_shengming_text = Utils.findRequiredViewAsType(source, R.id.LL_shengming_text, "field 'LL_shengming_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Text2Activity target = this.target;
    // Refuses a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.LL_shengming_text = null;
  }
}
