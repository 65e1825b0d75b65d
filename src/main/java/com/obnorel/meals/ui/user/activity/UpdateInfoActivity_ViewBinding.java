/*
 * Binds UpdateInfoActivity's back icon, done label and nine edit fields to the views under a root
 * view, and sends clicks on the back icon and on align_right_layout to the activity's onClick
 * method. The constructor fills the activity's fields and keeps the two clickable views in this
 * object. unbind nulls both sets and may run only once. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content view must be set first.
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

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which turns a second unbind into an IllegalStateException.
   */
  private UpdateInfoActivity target;

  /**
   * The top_menu_left view, kept so unbind can detach its listener.
   */
  private View view2131296675;

  /**
   * The align_right_layout view, bound only for its click; the activity has no field for it.
   */
  private View view2131296308;

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup fills the field and supplies the view for the listener; castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    view2131296675 = view;
    // Debouncing keeps a double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.align_right_tv = Utils.findRequiredViewAsType(source, R.id.align_right_tv, "field 'align_right_tv'", TextView.class);
    // Each edit field must exist under source as an EditText, or binding throws with the quoted
    // field name in the message.
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.name_en_edit = Utils.findRequiredViewAsType(source, R.id.name_en_edit, "field 'name_en_edit'", EditText.class);
    target.branch_edit = Utils.findRequiredViewAsType(source, R.id.branch_edit, "field 'branch_edit'", EditText.class);
    target.branch_en_edit = Utils.findRequiredViewAsType(source, R.id.branch_en_edit, "field 'branch_en_edit'", EditText.class);
    target.address_edit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'address_edit'", EditText.class);
    target.address_en_edit = Utils.findRequiredViewAsType(source, R.id.address_en_edit, "field 'address_en_edit'", EditText.class);
    target.description_edit = Utils.findRequiredViewAsType(source, R.id.description_edit, "field 'description_edit'", EditText.class);
    target.description_en_edit = Utils.findRequiredViewAsType(source, R.id.description_en_edit, "field 'description_en_edit'", EditText.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClick'");
    view2131296308 = view;
    // A second tap that arrives while the first is still being handled is ignored, so one tap
    // sends a single update request.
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
    UpdateInfoActivity target = this.target;
    // The check runs before any field is touched, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.align_right_tv = null;
    target.name_edit = null;
    target.name_en_edit = null;
    target.branch_edit = null;
    target.branch_en_edit = null;
    target.address_edit = null;
    target.address_en_edit = null;
    target.description_edit = null;
    target.description_en_edit = null;
    target.phone_edit = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
