/*
 * Connects ChainDishesDataActivity to its layout: each view is looked up by id under a root view
 * and stored in the activity's fields. The four tappable views get listeners that all forward to
 * the same onViewClicked, which must tell them apart by the view it receives. The binding holds
 * the target and the tappable views until unbind, which may run only once and clears both the
 * activity fields and the listeners.
 */
package com.obnorel.meals.ui.chain.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

/**
 * Binds ChainDishesDataActivity's header, period buttons, shop name and list. The back icon and
 * the three period buttons send their taps to onViewClicked.
 */
public class ChainDishesDataActivity_ViewBinding implements Unbinder {
  private ChainDishesDataActivity target;

  /**
   * Kept only so unbind can detach their listeners; the activity's own fields are nulled
   * separately.
   */
  private View topMenuLeftView;
  private View tvTodayView;
  private View tvYesterdayView;
  private View tvCostomizeView;

  @UiThread
  public ChainDishesDataActivity_ViewBinding(ChainDishesDataActivity target) {
    // Uses the window's decor view as root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChainDishesDataActivity_ViewBinding(final ChainDishesDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is
    // missing, and castView throws when the view is not an ImageView, so a layout change fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'topMenuLeft' and method 'onViewClicked'");
    target.topMenuLeft = Utils.castView(view, R.id.top_menu_left, "field 'topMenuLeft'", ImageView.class);
    topMenuLeftView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has run
    // on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftMenuTv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'leftMenuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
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
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainDishesDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call hits the check above.
    this.target = null;

    target.topMenuLeft = null;
    target.leftMenuTv = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvCostomize = null;
    target.shopName = null;
    target.recyclerView = null;

    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvYesterdayView.setOnClickListener(null);
    tvYesterdayView = null;
    tvCostomizeView.setOnClickListener(null);
    tvCostomizeView = null;
  }
}
