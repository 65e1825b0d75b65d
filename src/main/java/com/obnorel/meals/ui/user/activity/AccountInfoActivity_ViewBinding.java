/*
 * Binds AccountInfoActivity's views and clicks. The constructor finds the back icon and title text
 * and assigns them to the activity's fields. It routes clicks on the back icon, log-out button and
 * reset-password row to onClickBt through DebouncingOnClickListener, which drops rapid repeat
 * clicks. The three clickable views are kept in fields so unbind can detach their listeners. The
 * one-argument form uses the window's decor view as the root to search.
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

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View topMenuLeftView;
  private View buttonLogoutView;
  private View resetPasswordLayoutView;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // The decor view covers the whole activity layout, so every bound id is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // top_menu_left is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClickBt'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    topMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
    target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
    // button_logout and reset_password_layout only get listeners; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.button_logout, "method 'onClickBt'");
    buttonLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_layout, "method 'onClickBt'");
    resetPasswordLayoutView = view;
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
    AccountInfoActivity target = this.target;
    // unbind runs once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.left_menu_tv = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into the activity.
    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    buttonLogoutView.setOnClickListener(null);
    buttonLogoutView = null;
    resetPasswordLayoutView.setOnClickListener(null);
    resetPasswordLayoutView = null;
  }
}
