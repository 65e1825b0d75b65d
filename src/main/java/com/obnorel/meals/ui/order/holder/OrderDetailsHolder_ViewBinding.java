/*
 * Connects an OrderDetailsHolder to the views of its row layout. The constructor looks up four ids
 * under the given root view and assigns them to the holder's fields; Utils.findRequiredViewAsType
 * fails with an exception if an id is missing or has the wrong view type. unbind later nulls the
 * same fields.
 */
package com.obnorel.meals.ui.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

public class OrderDetailsHolder_ViewBinding implements Unbinder {
  private OrderDetailsHolder target;

  @UiThread
  public OrderDetailsHolder_ViewBinding(OrderDetailsHolder target, View source) {
    this.target = target;

    target.product_rv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'product_rv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.quantity_rv = Utils.findRequiredViewAsType(source, R.id.quantity_rv, "field 'quantity_rv'", TextView.class);
    target.side_product_rv = Utils.findRequiredViewAsType(source, R.id.side_product_rv, "field 'side_product_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the row's views.
    target.product_rv = null;
    target.price_tv = null;
    target.quantity_rv = null;
    target.side_product_rv = null;
  }
}
