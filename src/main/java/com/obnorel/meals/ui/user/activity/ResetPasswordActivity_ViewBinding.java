/*
 * Binds ResetPasswordActivity's three password fields, title texts and close icon to the views
 * under a root view, and sends clicks on the reset button and the close area to onClickBt. Neither
 * of those clickable views has a field in the activity; this binding keeps them only so it can
 * detach their listeners. The one-argument constructor uses the window's decor view as the root.
 * unbind clears everything and throws if it is called twice.
 */
package com.obnorel.meals.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * The reset_bt view, kept so unbind can remove its listener.
   */
  private View view2131296576;

  /**
   * The align_right_layout view, kept for the same reason.
   */
  private View view2131296308;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, quoting the field
    // name in the message.
    target.old_et = Utils.findRequiredViewAsType(source, R.id.old_et, "field 'old_et'", EditText.class);
    target.new_password_et = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'new_password_et'", EditText.class);
    target.new_password_agin_et = Utils.findRequiredViewAsType(source, R.id.new_password_agin_et, "field 'new_password_agin_et'", EditText.class);
    target.left_menu_title = Utils.findRequiredViewAsType(source, R.id.left_menu_title, "field 'left_menu_title'", TextView.class);
    target.left_belwo_title = Utils.findRequiredViewAsType(source, R.id.left_belwo_title, "field 'left_belwo_title'", TextView.class);
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    // This view is bound only for its click, so a plain findRequiredView suffices and no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.reset_bt, "method 'onClickBt'");
    view2131296576 = view;
    // Debouncing stops a quick second tap from sending the reset request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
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
    ResetPasswordActivity target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_et = null;
    target.new_password_et = null;
    target.new_password_agin_et = null;
    target.left_menu_title = null;
    target.left_belwo_title = null;
    target.align_right_img = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
