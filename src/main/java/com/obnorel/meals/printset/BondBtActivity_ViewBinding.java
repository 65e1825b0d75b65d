/*
 * Connects a BondBtActivity's fields to views in its layout, sends user input back to the
 * activity, and undoes this on unbind. The constructor looks up each required view by id and
 * assigns it to the activity. It attaches a debounced click listener that calls searchDevice and
 * an item listener that passes the tapped row to bondDevice. The two clickable views are kept here
 * so unbind can detach their listeners after it clears the activity's fields. unbind may run only
 * once per binding.
 */
package com.obnorel.meals.printset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.meals.R;

public class BondBtActivity_ViewBinding implements Unbinder {
  private BondBtActivity target;

  private View llBondSearchView;
  private View listBondDeviceView;

  @UiThread
  public BondBtActivity_ViewBinding(BondBtActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BondBtActivity_ViewBinding(final BondBtActivity target, View source) {
    this.target = target;

    target.imgBondIcon = Utils.findRequiredViewAsType(source, R.id.img_bond_icon, "field 'imgBondIcon'", ImageView.class);
    target.txtBondTitle = Utils.findRequiredViewAsType(source, R.id.txt_bond_title, "field 'txtBondTitle'", TextView.class);
    target.txtBondSummary = Utils.findRequiredViewAsType(source, R.id.txt_bond_summary, "field 'txtBondSummary'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_bond_search, "field 'llBondSearch' and method 'searchDevice'");
    target.llBondSearch = Utils.castView(view, R.id.ll_bond_search, "field 'llBondSearch'", LinearLayout.class);
    llBondSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_bond_device, "field 'listBondDevice' and method 'bondDevice'");
    target.listBondDevice = Utils.castView(view, R.id.list_bond_device, "field 'listBondDevice'", ListView.class);
    listBondDeviceView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the clicked row's position within the list adapter.
        target.bondDevice(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BondBtActivity target = this.target;
    // A second unbind finds target null and throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBondIcon = null;
    target.txtBondTitle = null;
    target.txtBondSummary = null;
    target.llBondSearch = null;
    target.listBondDevice = null;

    llBondSearchView.setOnClickListener(null);
    llBondSearchView = null;
    ((AdapterView<?>) listBondDeviceView).setOnItemClickListener(null);
    listBondDeviceView = null;
  }
}
