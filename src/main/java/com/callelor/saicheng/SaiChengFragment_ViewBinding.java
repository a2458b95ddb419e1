/*
 * Binds the schedule fragment's top bar, tab strip, pager and title container from the inflated
 * view into its public fields, and clears them on unbind. SaiChengFragment.initView needs these
 * fields to be set, since it hides the title container and wires the pager to the tabs.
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

public class SaiChengFragment_ViewBinding implements Unbinder {
  private SaiChengFragment target;

  public SaiChengFragment_ViewBinding(SaiChengFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.SFviewpagertab = Utils.findRequiredViewAsType(source, R.id.SFviewpagertab, "field 'SFviewpagertab'", SmartTabLayout.class);
    target.SFviewpager = Utils.findRequiredViewAsType(source, R.id.SFviewpager, "field 'SFviewpager'", ViewPager.class);
    // This field maps to the id title_page_LL_title, whose name differs from the field's.
    target.LL_title = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'LL_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaiChengFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.SFviewpagertab = null;
    target.SFviewpager = null;
    target.LL_title = null;
  }
}
