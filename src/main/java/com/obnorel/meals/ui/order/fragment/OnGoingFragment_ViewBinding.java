/*
 * Connects OnGoingFragment's order_rv and refresh_layout fields to views in the given layout and
 * clears them again on unbind.
 */
package com.obnorel.meals.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.meals.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OnGoingFragment_ViewBinding implements Unbinder {
  private OnGoingFragment target;

  @UiThread
  public OnGoingFragment_ViewBinding(OnGoingFragment target, View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view fails here, naming the field in the
    // message.
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnGoingFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_rv = null;
    target.refresh_layout = null;
  }
}
