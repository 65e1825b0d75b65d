/*
 * A click listener that also receives text edits, together with the view that was edited.
 */
package com.obnorel.meals.ui.operation.view;

import android.text.Editable;
import android.view.View;

public interface EditProductListeners extends View.OnClickListener {

    void afterTextChanged(View view, Editable editable);
}
