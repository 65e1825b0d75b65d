/*
 * Connects OrderFragment's tab, pager and date label fields to the layout and routes clicks on the
 * date label to onClickBt; unbind reverses both.
 */
package com.obnorel.meals.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so unbind can still detach the click listener after the target's field is cleared.
   */
  private View orderTimeView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.order_tab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'order_tab'", TabLayout.class);
    target.order_vp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'order_vp'", ViewPager.class);
    // The label is looked up once and used both as the field and as the click source.
    View view = Utils.findRequiredView(source, R.id.order_time, "field 'order_time' and method 'onClickBt'");
    target.order_time = Utils.castView(view, R.id.order_time, "field 'order_time'", TextView.class);
    orderTimeView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow one another too closely
    // before passing one on to onClickBt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_tab = null;
    target.order_vp = null;
    target.order_time = null;

    // Detaching the listener stops the view from keeping a callback into the target after unbind.
    orderTimeView.setOnClickListener(null);
    orderTimeView = null;
  }
}
