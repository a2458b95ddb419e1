/*
 * Binds the basketball schedule fragment's top bar, tab strip, pager and title container from its
 * inflated view into the fragment's public fields, and clears them on unbind. The tab strip and
 * pager use _lanqiu ids, while the top bar and title container share their ids with
 * SaiChengFragment_ViewBinding. SaiCheng_LanQiuFragment.initView needs all four fields to be set.
 */
package com.callelor.saicheng;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class SaiCheng_LanQiuFragment_ViewBinding implements Unbinder {
  private SaiCheng_LanQiuFragment target;

  public SaiCheng_LanQiuFragment_ViewBinding(SaiCheng_LanQiuFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // findRequiredViewAsType fails if the inflated view lacks this id or the view there is not a
    // SmartTabLayout.
    target.SFviewpagertab = Utils.findRequiredViewAsType(source, R.id.SFviewpagertab_lanqiu, "field 'SFviewpagertab'", SmartTabLayout.class);
    target.SFviewpager = Utils.findRequiredViewAsType(source, R.id.SFviewpager_lanqiu, "field 'SFviewpager'", ViewPager.class);
    target.LL_title = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'LL_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaiCheng_LanQiuFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.SFviewpagertab = null;
    target.SFviewpager = null;
    target.LL_title = null;
  }
}
