/*
 * Connects UserFragment's bound fields and its onClickbt handler to the views of a layout, and
 * undoes that in unbind. The constructor looks up each id in source and fails if a view is missing
 * or of the wrong type. It assigns each found view to the fragment. For the ten clickable ids it
 * also installs a debouncing listener that forwards the clicked view to onClickbt. Those ten views
 * are kept in fields so unbind can remove their listeners; unbind then nulls the fragment's fields
 * and can run only once.
 */
package com.obnorel.meals.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private UserFragment target;

  /**
   * Each clickable view is held only so unbind can clear its listener; the fragment itself has no
   * field for most of them.
   */
  private View merchatStatusView;
  private View stopOrderView;
  private View merchantInfoLayoutView;
  private View printSetView;
  private View accountLayoutView;
  private View jssPhoneView;
  private View notificationLayoutView;
  private View ralAccountLanguageView;
  private View jssPhone2View;
  private View jssPhone3View;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // When an id is absent from source, findRequiredViewAsType throws IllegalStateException naming
    // the quoted field. A layout missing any of these ids therefore fails here instead of later
    // through a null field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", TwinklingRefreshLayout.class);
    target.merchant_log = Utils.findRequiredViewAsType(source, R.id.merchant_log, "field 'merchant_log'", ImageView.class);
    target.merchant_name = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchant_name'", TextView.class);
    // merchat_status is both a field and a click target, so a single lookup serves both.
    // findRequiredView fetches the view, castView checks that it is a Button, and the listener
    // goes on the same view.
    view = Utils.findRequiredView(source, R.id.merchat_status, "field 'merchat_status' and method 'onClickbt'");
    target.merchat_status = Utils.castView(view, R.id.merchat_status, "field 'merchat_status'", Button.class);
    merchatStatusView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts. A fast double tap therefore does not start two activities or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_order, "field 'stop_order' and method 'onClickbt'");
    target.stop_order = Utils.castView(view, R.id.stop_order, "field 'stop_order'", Button.class);
    stopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    target.contactJss = Utils.findRequiredViewAsType(source, R.id.contact_jss, "field 'contactJss'", TextView.class);
    target.contactJss2 = Utils.findRequiredViewAsType(source, R.id.contact_jss2, "field 'contactJss2'", TextView.class);
    target.contactJss3 = Utils.findRequiredViewAsType(source, R.id.contact_jss3, "field 'contactJss3'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    // merchant_info_layout has no field in the fragment, only the click handler, so the view is
    // fetched without a cast; the remaining ids below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.merchant_info_layout, "method 'onClickbt'");
    merchantInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_set, "method 'onClickbt'");
    printSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_layout, "method 'onClickbt'");
    accountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jss_phone, "method 'onClickbt'");
    jssPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_layout, "method 'onClickbt'");
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_language, "method 'onClickbt'");
    ralAccountLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jss_phone2, "method 'onClickbt'");
    jssPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jss_phone3, "method 'onClickbt'");
    jssPhone3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickbt(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so this binding stops holding the fragment even if a
    // later step fails.
    this.target = null;

    // After this, any code in UserFragment that touches these views sees null rather than views of
    // the destroyed layout.
    target.refresh_layout = null;
    target.merchant_log = null;
    target.merchant_name = null;
    target.merchat_status = null;
    target.stop_order = null;
    target.contactJss = null;
    target.contactJss2 = null;
    target.contactJss3 = null;
    target.llUserInfo = null;

    // Each anonymous listener captures target, so a view that outlives the fragment would
    // otherwise keep it reachable.
    merchatStatusView.setOnClickListener(null);
    merchatStatusView = null;
    stopOrderView.setOnClickListener(null);
    stopOrderView = null;
    merchantInfoLayoutView.setOnClickListener(null);
    merchantInfoLayoutView = null;
    printSetView.setOnClickListener(null);
    printSetView = null;
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    jssPhoneView.setOnClickListener(null);
    jssPhoneView = null;
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    ralAccountLanguageView.setOnClickListener(null);
    ralAccountLanguageView = null;
    jssPhone2View.setOnClickListener(null);
    jssPhone2View = null;
    jssPhone3View.setOnClickListener(null);
    jssPhone3View = null;
  }
}
