/*
 * Connects LanguageActivity's four language rows to its onClick. Each required row gets a
 * debouncing listener that forwards the tapped view, and its reference is kept here so unbind can
 * detach it. unbind runs once; a second call throws. The one-argument constructor searches the
 * window's decor view, so setContentView must come first.
 */
package com.obnorel.meals.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

/**
 * Sends taps on the four language rows to onClick. No view is kept in a field of the activity.
 */
public class LanguageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value makes a later unbind throw.
   */
  private LanguageActivity target;

  private View languageDefaultView;
  private View languageEnView;
  private View languageZhView;
  private View languageDeView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Used from the activity itself, after its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so all four rows must exist in the layout.
    view = Utils.findRequiredView(source, R.id.language_default, "method 'onClick'");
    languageDefaultView = view;
    // Debounced, so a quick double tap on a row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_en, "method 'onClick'");
    languageEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_zh, "method 'onClick'");
    languageZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_de, "method 'onClick'");
    languageDeView = view;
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
    // No local copy is needed: the activity has no bound fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the activity, so it is removed before the reference is dropped.
    languageDefaultView.setOnClickListener(null);
    languageDefaultView = null;
    languageEnView.setOnClickListener(null);
    languageEnView = null;
    languageZhView.setOnClickListener(null);
    languageZhView = null;
    languageDeView.setOnClickListener(null);
    languageDeView = null;
  }
}
