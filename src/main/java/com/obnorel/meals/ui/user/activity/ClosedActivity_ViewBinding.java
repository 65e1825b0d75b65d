/*
 * Connects ClosedActivity to its layout. The constructor finds each required view under the
 * source, stores three of them in the activity's fields and gives four a debouncing listener that
 * forwards to onClick. unbind undoes this by nulling the activity's fields, detaching the
 * listeners and dropping every reference, and it may run only once. The one-argument constructor
 * searches the window's decor view, so setContentView must have run first.
 */
package com.obnorel.meals.ui.user.activity;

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
 * Binds ClosedActivity's header and reason list, and sends the back, cancel, confirm and date
 * taps to onClick.
 */
public class ClosedActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a second unbind is detected.
   */
  private ClosedActivity target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View topMenuLeftView;
  private View backView;
  private View sureBtView;
  private View timeLayoutView;

  @UiThread
  public ClosedActivity_ViewBinding(ClosedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClosedActivity_ViewBinding(final ClosedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
    // Fails unless the view really is an ImageView.
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    topMenuLeftView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // back, sure_bt and time_layout are click targets only.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_bt, "method 'onClick'");
    sureBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'onClick'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally because the field is nulled before the activity's view fields are cleared.
    ClosedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.left_menu_tv = null;
    target.recycler = null;

    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    backView.setOnClickListener(null);
    backView = null;
    sureBtView.setOnClickListener(null);
    sureBtView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
