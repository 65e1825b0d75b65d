/*
 * Connects OrderDetailsActivity's view fields and its onClickBt handler to views found under a
 * root view, and undoes that on unbind. The constructor looks up each required view by id, casts
 * it and stores it in the activity field. It also attaches click listeners on top_menu_left and
 * align_right_layout that both call onClickBt, and keeps those two views so unbind can detach the
 * listeners. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.obnorel.meals.ui.order.activity;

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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    private View viewTopMenuLeft;
    private View viewAlignRightLayout;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the root, so this must run after the content view is
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description text appears in the exception that findRequiredView throws when the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClickBt'");
        target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
        viewTopMenuLeft = view;
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so a double tap does not run onClickBt twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBt(v);
            }
        });
        target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
        target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
        target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
        target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
        target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
        target.delivery_time = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'delivery_time'", TextView.class);
        target.order_notes = Utils.findRequiredViewAsType(source, R.id.order_notes, "field 'order_notes'", TextView.class);
        target.customer_note = Utils.findRequiredViewAsType(source, R.id.customer_note, "field 'customer_note'", TextView.class);
        target.fapiao = Utils.findRequiredViewAsType(source, R.id.fapiao, "field 'fapiao'", TextView.class);
        target.dish_total = Utils.findRequiredViewAsType(source, R.id.dish_total, "field 'dish_total'", TextView.class);
        target.packing_fee = Utils.findRequiredViewAsType(source, R.id.packing_fee, "field 'packing_fee'", TextView.class);
        target.order_total = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'order_total'", TextView.class);
        target.order_receivable = Utils.findRequiredViewAsType(source, R.id.order_receivable, "field 'order_receivable'", TextView.class);
        target.product_rv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'product_rv'", RecyclerView.class);
        // align_right_layout has no field in the activity, only a click handler, so this reference
        // is the only place it is kept.
        view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClickBt'");
        viewAlignRightLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBt(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Checks and nulls target before anything else, which makes unbind callable only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_menu_left = null;
        target.left_menu_tv = null;
        target.align_right_img = null;
        target.order_status = null;
        target.order_number = null;
        target.order_time = null;
        target.delivery_time = null;
        target.order_notes = null;
        target.customer_note = null;
        target.fapiao = null;
        target.dish_total = null;
        target.packing_fee = null;
        target.order_total = null;
        target.order_receivable = null;
        target.product_rv = null;

        // Detaching the listeners stops later clicks from reaching onClickBt on an activity whose
        // views were already cleared.
        viewTopMenuLeft.setOnClickListener(null);
        viewTopMenuLeft = null;
        viewAlignRightLayout.setOnClickListener(null);
        viewAlignRightLayout = null;
    }
}
