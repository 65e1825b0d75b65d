/*
 * Binds one ReminderHolder: three text fields are set from the given view, and taps on the row go
 * to onClickbt through a debouncing listener. unbind reverses both, once.
 */
package com.obnorel.meals.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

/**
 * Looks up ReminderHolder's three texts and sends taps on the row to onClickbt.
 */
public class ReminderHolder_ViewBinding implements Unbinder {
  private ReminderHolder target;

  private View orderItemLayoutView;

  @UiThread
  public ReminderHolder_ViewBinding(final ReminderHolder target, View source) {
    // Both the fields and the click forward go through this target, which unbind nulls first so a
    // second call throws.
    this.target = target;

    View view;
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.delivery_time = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'delivery_time'", TextView.class);
    // The row is a click target only; the reference is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.order_item_layout, "method 'onClickbt'");
    orderItemLayoutView = view;
    // The listener captures target, so it keeps the holder reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_number = null;
    target.order_time = null;
    target.delivery_time = null;

    // Detached here because the row has no holder field whose nulling could release it.
    orderItemLayoutView.setOnClickListener(null);
    orderItemLayoutView = null;
  }
}
