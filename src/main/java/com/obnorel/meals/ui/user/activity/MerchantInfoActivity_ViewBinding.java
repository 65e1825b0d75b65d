/*
 * Binds MerchantInfoActivity's view fields to the views found under a root view and sends clicks
 * on two of them to its onClickBt method; unbind undoes all of it. The one-argument constructor
 * uses the activity window's decor view as that root, so the activity's content view must already
 * be set. The constructor fills the target's fields and keeps the two clickable views in its own
 * fields. unbind clears both sets, so it may run only once per binding object.
 */
package com.obnorel.meals.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; unbind sets it to null, which is how a second
   * call is detected.
   */
  private MerchantInfoActivity target;

  /**
   * The top_menu_left view, kept so unbind can detach its click listener.
   */
  private View view2131296675;

  /**
   * The align_right_layout view, kept only for its listener, since the activity has no field for
   * it.
   */
  private View view2131296308;

  @UiThread
  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source and quotes this description in
    // the message, so a layout without top_menu_left fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClickBt'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    view2131296675 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap calls onClickBt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
    target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
    target.merchant_log = Utils.findRequiredViewAsType(source, R.id.merchant_log, "field 'merchant_log'", ImageView.class);
    target.opening_time_tv = Utils.findRequiredViewAsType(source, R.id.opening_time_tv, "field 'opening_time_tv'", TextView.class);
    target.merchant_name_tv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchant_name_tv'", TextView.class);
    target.merchant_introduction_tv = Utils.findRequiredViewAsType(source, R.id.merchant_introduction_tv, "field 'merchant_introduction_tv'", TextView.class);
    target.contact_info_tv = Utils.findRequiredViewAsType(source, R.id.contact_info_tv, "field 'contact_info_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.align_right_tv = Utils.findRequiredViewAsType(source, R.id.align_right_tv, "field 'align_right_tv'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", TwinklingRefreshLayout.class);
    // Bound only for its click; onClickBt tells this view apart from top_menu_left by id.
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClickBt'");
    view2131296308 = view;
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
    MerchantInfoActivity target = this.target;
    // A second unbind throws here, before it can call setOnClickListener on the view fields that
    // the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.left_menu_tv = null;
    target.merchant_log = null;
    target.opening_time_tv = null;
    target.merchant_name_tv = null;
    target.merchant_introduction_tv = null;
    target.contact_info_tv = null;
    target.address_tv = null;
    target.align_right_tv = null;
    target.refresh_layout = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
