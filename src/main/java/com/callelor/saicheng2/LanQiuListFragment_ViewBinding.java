/*
 * Finds the list fragment's refresh layout and RecyclerView in the inflated view and stores them
 * in its fields, then nulls them again in unbind; the fragment creates it through
 * ButterKnife.bind.
 */
package com.callelor.saicheng2;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelor.R;

public class LanQiuListFragment_ViewBinding implements Unbinder {
  private LanQiuListFragment target;

  @UiThread
  public LanQiuListFragment_ViewBinding(LanQiuListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view lacks the id or holds another type; the quoted field name
    // goes into that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'dataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanQiuListFragment target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dataList = null;
  }
}
