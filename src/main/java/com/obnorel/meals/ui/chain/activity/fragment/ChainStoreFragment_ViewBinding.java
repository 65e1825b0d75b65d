/*
 * Links ChainStoreFragment's period buttons and store list to its fields; all three buttons
 * forward taps to the one onViewClicked. The root view is passed in by the caller, and unbind
 * nulls the fields and removes the listeners, once.
 */
package com.obnorel.meals.ui.chain.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

/**
 * Binds ChainStoreFragment's three period buttons, which also send their taps to onViewClicked,
 * and the store list.
 */
public class ChainStoreFragment_ViewBinding implements Unbinder {
  private ChainStoreFragment target;

  private View tvTodayView;
  private View tvYesterdayView;
  private View tvCostomizeView;

  /**
   * Only this two-argument form exists, since a fragment has no window of its own; source must
   * already contain these ids.
   */
  @UiThread
  public ChainStoreFragment_ViewBinding(final ChainStoreFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if tv_today is absent or is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    // Debounced: a second tap before the first one's re-enable runs on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    tvYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_costomize, "field 'tvCostomize' and method 'onViewClicked'");
    target.tvCostomize = Utils.castView(view, R.id.tv_costomize, "field 'tvCostomize'", TextView.class);
    tvCostomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so calling unbind again throws at the check above.
    this.target = null;

    target.tvToday = null;
    target.tvYesterday = null;
    target.tvCostomize = null;
    target.recyclerView = null;

    // Detaching the listeners lets these views drop their reference to the fragment.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvYesterdayView.setOnClickListener(null);
    tvYesterdayView = null;
    tvCostomizeView.setOnClickListener(null);
    tvCostomizeView = null;
  }
}
