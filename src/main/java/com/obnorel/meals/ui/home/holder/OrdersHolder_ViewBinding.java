/*
 * Wires OrdersHolder to its row layout: the constructor looks up the four view fields by id and
 * routes clicks on the two button views and the row view to onClickbt, and unbind reverses all of
 * it. Every lookup uses the required variants, so a layout that lacks any of these ids fails at
 * bind time, with the quoted field or method name in the error.
 */
package com.obnorel.meals.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

public class OrdersHolder_ViewBinding implements Unbinder {
  private OrdersHolder target;

  /**
   * The three click views are kept in fields only so that unbind can detach their listeners.
   */
  private View view2131296526;

  private View view2131296527;

  private View view2131296525;

  @UiThread
  public OrdersHolder_ViewBinding(final OrdersHolder target, View source) {
    this.target = target;

    View view;
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.delivery_time = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'delivery_time'", TextView.class);
    // order_get_and_print is both a bound field and a click source, so it is fetched once as a
    // plain View, cast to Button for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.order_get_and_print, "field 'order_get_and_print' and method 'onClickbt'");
    target.order_get_and_print = Utils.castView(view, R.id.order_get_and_print, "field 'order_get_and_print'", Button.class);
    view2131296526 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap reaches onClickbt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_item_layout, "method 'onClickbt'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_get, "method 'onClickbt'");
    view2131296525 = view;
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
    OrdersHolder target = this.target;
    // A second unbind call throws instead of silently repeating, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_number = null;
    target.order_time = null;
    target.delivery_time = null;
    target.order_get_and_print = null;

    // Clearing the listeners drops the anonymous classes' captured reference to target, so the
    // holder is no longer reachable through these views once unbound.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
