/*
 * Wires the four JiShi2Fragment view fields to their views by id inside the given root, and sets
 * them back to null on unbind. Every lookup is required: a missing id or a view of another type
 * fails at bind time, with the quoted field name in the message. After unbind, the cleared target
 * reference makes any second unbind fail loudly.
 */
package com.callelor.jishi2;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class JiShi2Fragment_ViewBinding implements Unbinder {
  private JiShi2Fragment target;

  public JiShi2Fragment_ViewBinding(JiShi2Fragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.titlePageLLTitle = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'titlePageLLTitle'", LinearLayout.class);
    target.SmartTabLayoutJs = Utils.findRequiredViewAsType(source, R.id.SmartTabLayout_js, "field 'SmartTabLayoutJs'", SmartTabLayout.class);
    target.ViewPagerJs = Utils.findRequiredViewAsType(source, R.id.ViewPager_js, "field 'ViewPagerJs'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiShi2Fragment target = this.target;
    // The target reference is cleared just below, so a second unbind on the same binding reaches
    // this line and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.titlePageLLTitle = null;
    target.SmartTabLayoutJs = null;
    target.ViewPagerJs = null;
  }
}
