/*
 * Finds the list fragment's refresh layout and RecyclerView in the inflated view and puts them in
 * its public fields; unbind clears them again. initView uses both fields, so binding must come
 * first. findRequiredViewAsType fails if an id is missing or has another view type.
 */
package com.callelor.saicheng;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelor.R;

public class List_LanQiuFragment_ViewBinding implements Unbinder {
  private List_LanQiuFragment target;

  public List_LanQiuFragment_ViewBinding(List_LanQiuFragment target, View source) {
    this.target = target;

    target.refreshLayout_lanqiu = Utils.findRequiredViewAsType(source, R.id.refreshLayout_lanqiu, "field 'refreshLayout_lanqiu'", SmartRefreshLayout.class);
    target.dataList_lanqiu = Utils.findRequiredViewAsType(source, R.id.dataList_lanqiu, "field 'dataList_lanqiu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    List_LanQiuFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_lanqiu = null;
    target.dataList_lanqiu = null;


  }
}
