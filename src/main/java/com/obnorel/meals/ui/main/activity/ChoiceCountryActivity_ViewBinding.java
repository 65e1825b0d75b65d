/*
 * Ties ChoiceCountryActivity's two country texts to its fields and to onViewClicked, which
 * receives the tapped view and must tell the two apart by it. The binding keeps both views to undo
 * their listeners in unbind, which may run once.
 */
package com.obnorel.meals.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

/**
 * Binds the two country choices; both are fields and click targets of onViewClicked.
 */
public class ChoiceCountryActivity_ViewBinding implements Unbinder {
  private ChoiceCountryActivity target;

  private View tvDeView;
  private View tvZhView;

  @UiThread
  public ChoiceCountryActivity_ViewBinding(ChoiceCountryActivity target) {
    // Searches the activity's whole window, via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCountryActivity_ViewBinding(final ChoiceCountryActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then cast, so one lookup serves the field and the click.
    view = Utils.findRequiredView(source, R.id.tv_de, "field 'tvDe' and method 'onViewClicked'");
    // castView throws IllegalStateException when tv_de is not a TextView, naming this field.
    target.tvDe = Utils.castView(view, R.id.tv_de, "field 'tvDe'", TextView.class);
    tvDeView = view;
    // Debounced, so a fast second tap is ignored until the first tap's re-enable has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onViewClicked'");
    target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
    tvZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDe = null;
    target.tvZh = null;

    // Removing the listeners stops these views from holding the activity after unbind.
    tvDeView.setOnClickListener(null);
    tvDeView = null;
    tvZhView.setOnClickListener(null);
    tvZhView = null;
  }
}
