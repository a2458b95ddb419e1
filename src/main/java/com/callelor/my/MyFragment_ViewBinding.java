/*
 * Connects MyFragment's view fields and click handling to views inside the fragment's inflated
 * layout. The constructor looks up each required id in source, casts the ones the fragment keeps
 * as fields, and gives seven views a debouncing listener. All seven forward to MyFragment.onClick,
 * which branches on the id. Every clickable view is also held privately so unbind can detach its
 * listener; unbind nulls the fragment's fields and may run only once.
 */
package com.callelor.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelor.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private MyFragment target;

  /**
   * These references exist only so unbind can remove listeners; myUpdate, myAbout, myYinsi and
   * myYonghu have no field on the fragment at all.
   */
  private View myLoginView;

  private View myClosesView;

  private View myUpdatePawView;

  private View myUpdateView;

  private View myAboutView;

  private View myYinsiView;

  private View myYonghuView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and uses
    // the description string in the error message.
    target.DLtv = Utils.findRequiredViewAsType(source, R.id.DLtv, "field 'DLtv'", TextView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.loginText, "field 'loginText'", TextView.class);
    // MyLogin is both a field and a click source, so the view is found once, cast for the field,
    // stored, then given a listener.
    view = Utils.findRequiredView(source, R.id.MyLogin, "field 'MyLogin' and method 'onClick'");
    target.MyLogin = Utils.castView(view, R.id.MyLogin, "field 'MyLogin'", RelativeLayout.class);
    myLoginView = view;
    // The debouncing listener ignores clicks arriving in quick succession, then passes the clicked
    // view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyCloes, "field 'MyCloes' and method 'onClick'");
    target.MyCloes = Utils.castView(view, R.id.MyCloes, "field 'MyCloes'", TextView.class);
    myClosesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myUpdatePaw, "field 'myUpdatePaw' and method 'onClick'");
    target.myUpdatePaw = Utils.castView(view, R.id.myUpdatePaw, "field 'myUpdatePaw'", RelativeLayout.class);
    myUpdatePawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the three after it are click-only: they are wired to onClick but not stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.myUpdate, "method 'onClick'");
    myUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAbout, "method 'onClick'");
    myAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myYinsi, "method 'onClick'");
    myYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myYonghu, "method 'onClick'");
    myYonghuView = view;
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
    MyFragment target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.DLtv = null;
    target.loginText = null;
    target.MyLogin = null;
    target.MyCloes = null;
    target.myUpdatePaw = null;

    // Each listener captures target, so it is detached before the reference is dropped.
    myLoginView.setOnClickListener(null);
    myLoginView = null;
    myClosesView.setOnClickListener(null);
    myClosesView = null;
    myUpdatePawView.setOnClickListener(null);
    myUpdatePawView = null;
    myUpdateView.setOnClickListener(null);
    myUpdateView = null;
    myAboutView.setOnClickListener(null);
    myAboutView = null;
    myYinsiView.setOnClickListener(null);
    myYinsiView = null;
    myYonghuView.setOnClickListener(null);
    myYonghuView = null;
  }
}
