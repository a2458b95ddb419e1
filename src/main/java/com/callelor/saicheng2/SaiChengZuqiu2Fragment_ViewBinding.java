/*
 * Finds the football schedule screen's top bar, tab strip, pager and title row in the inflated
 * view and stores them in the fragment, then nulls those fields in unbind.
 */
package com.callelor.saicheng2;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class SaiChengZuqiu2Fragment_ViewBinding implements Unbinder {
  private SaiChengZuqiu2Fragment target;

  @UiThread
  public SaiChengZuqiu2Fragment_ViewBinding(SaiChengZuqiu2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the view lacks the id or holds another type; the quoted field name
    // goes into that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // These ids have no _lanqiu suffix and must exist in the football layout.
    target.SFviewpagertab = Utils.findRequiredViewAsType(source, R.id.SFviewpagertab, "field 'SFviewpagertab'", SmartTabLayout.class);
    target.SFviewpager = Utils.findRequiredViewAsType(source, R.id.SFviewpager, "field 'SFviewpager'", ViewPager.class);
    target.LL_title = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'LL_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaiChengZuqiu2Fragment target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, so afterwards this binding holds no reference to the
    // fragment.
    this.target = null;

    target.topbar = null;
    target.SFviewpagertab = null;
    target.SFviewpager = null;
    target.LL_title = null;
  }
}
