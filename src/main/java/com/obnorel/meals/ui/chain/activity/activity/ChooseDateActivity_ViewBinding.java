/*
 * Hooks ChooseDateActivity's views to its fields and taps: the header icon and the two date texts
 * become fields, and five views, four of them without a field, route taps to the single
 * onViewClicked, which separates them by the view it gets. The binding keeps the tappable views
 * itself so unbind can remove their listeners, and unbind may run only once.
 */
package com.obnorel.meals.ui.chain.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

/**
 * Binds ChooseDateActivity's header and the two date texts. The back icon, both date rows and
 * the OK and cancel buttons send their taps to onViewClicked.
 */
public class ChooseDateActivity_ViewBinding implements Unbinder {
  private ChooseDateActivity target;

  private View topMenuLeftView;
  private View btnOkView;
  private View btnCancelView;
  private View llStartView;
  private View llEndView;

  @UiThread
  public ChooseDateActivity_ViewBinding(ChooseDateActivity target) {
    // The one-argument form searches the activity's whole window, through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDateActivity_ViewBinding(final ChooseDateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException here, with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'topMenuLeft' and method 'onViewClicked'");
    target.topMenuLeft = Utils.castView(view, R.id.top_menu_left, "field 'topMenuLeft'", ImageView.class);
    topMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftMenuTv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'leftMenuTv'", TextView.class);
    // These two texts are fields only; taps on the dates go through ll_start and ll_end instead.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // The remaining targets are click-only.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    // With no field to hold it, this reference is the only one unbind can use to clear the OK
    // button's listener.
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the null check instead of
    // nulling twice.
    this.target = null;

    target.topMenuLeft = null;
    target.leftMenuTv = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Removing the listeners drops the anonymous classes that capture target, so views still held
    // elsewhere no longer reach the activity.
    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
  }
}
