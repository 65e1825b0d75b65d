/*
 * Connects one ConfigHolder to its row view. The name text and check image go into the holder's
 * fields, and a debouncing tap listener on the whole row calls onClickbt. unbind clears those
 * fields and the listener, and throws if called twice.
 */
package com.obnorel.meals.ui.user.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

/**
 * Binds a close-reason row: its name and check mark, and sends taps on the row to onClickbt.
 */
public class ConfigHolder_ViewBinding implements Unbinder {
  private ConfigHolder target;

  private View layoutItemView;

  /**
   * Has no one-argument form: source is the row's view, not a window.
   */
  @UiThread
  public ConfigHolder_ViewBinding(final ConfigHolder target, View source) {
    this.target = target;

    View view;
    // Both are required; a missing id or a wrong view type throws.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.check_img = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'check_img'", ImageView.class);
    // Throws if the row layout lacks layout_item.
    view = Utils.findRequiredView(source, R.id.layout_item, "method 'onClickbt'");
    layoutItemView = view;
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
    ConfigHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.check_img = null;

    // Detached so the row no longer keeps the holder reachable.
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
