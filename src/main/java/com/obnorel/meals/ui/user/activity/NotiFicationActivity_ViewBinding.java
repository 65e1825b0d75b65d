/*
 * Finds NotiFicationActivity's two toggle buttons, back icon and title text under a root view,
 * assigns them to its fields, and sends clicks on the back icon to onClickBt. unbind clears those
 * fields and the listener and may be called only once. The one-argument constructor takes the
 * window's decor view as the root.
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
import com.obnorel.meals.view.ToggleButton;

public class NotiFicationActivity_ViewBinding implements Unbinder {
  private NotiFicationActivity target;

  /**
   * The top_menu_left view, kept so unbind can remove its click listener.
   */
  private View view2131296675;

  @UiThread
  public NotiFicationActivity_ViewBinding(NotiFicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotiFicationActivity_ViewBinding(final NotiFicationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a ToggleButton, so a layout
    // mismatch fails during binding.
    target.vibration_bt = Utils.findRequiredViewAsType(source, R.id.vibration_bt, "field 'vibration_bt'", ToggleButton.class);
    target.cycle_bt = Utils.findRequiredViewAsType(source, R.id.cycle_bt, "field 'cycle_bt'", ToggleButton.class);
    // A single lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClickBt'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
    target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotiFicationActivity target = this.target;
    // A null target means unbind already ran. Throwing here avoids dereferencing view2131296675
    // after it was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vibration_bt = null;
    target.cycle_bt = null;
    target.top_menu_left = null;
    target.left_menu_tv = null;

    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
