/*
 * Looks up the refresh layout and the recycler view by id in the inflated view and assigns them to
 * the fragment's fields; unbind sets both to null.
 */
package com.callelor.saicheng2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelor.R;

public class ZuQiuListFragment_ViewBinding implements Unbinder {
  private ZuQiuListFragment target;

  public ZuQiuListFragment_ViewBinding(ZuQiuListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_lanqiu, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.dataList_lanqiu, "field 'dataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZuQiuListFragment target = this.target;
    // Clearing target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dataList = null;
  }
}
