/*
 * Callbacks SpecData uses to report whether saving a spec or spec category worked.
 */
package com.obnorel.meals.ui.operation.view;

public interface AddSpecView {


    void addSpecSuccess();


    void assSpecError();
}
