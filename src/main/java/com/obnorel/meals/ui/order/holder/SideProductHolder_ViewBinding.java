/*
 * Connects a SideProductHolder to the views of its option row. The constructor finds three ids
 * under the given root and assigns them to the holder's fields, with Utils.findRequiredViewAsType
 * failing on a missing id or a wrong type. unbind nulls those fields and may be called only once.
 */
package com.obnorel.meals.ui.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

public class SideProductHolder_ViewBinding implements Unbinder {
  private SideProductHolder target;

  @UiThread
  public SideProductHolder_ViewBinding(SideProductHolder target, View source) {
    this.target = target;

    target.side_product_tv = Utils.findRequiredViewAsType(source, R.id.side_product_tv, "field 'side_product_tv'", TextView.class);
    target.side_number_tv = Utils.findRequiredViewAsType(source, R.id.side_number_tv, "field 'side_number_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideProductHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.side_product_tv = null;
    target.side_number_tv = null;
    target.price_tv = null;
  }
}
