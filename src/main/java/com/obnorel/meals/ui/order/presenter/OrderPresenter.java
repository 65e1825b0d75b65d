package com.obnorel.meals.ui.order.presenter;

import com.obnorel.meals.ui.order.contract.OrderContract;

/**
 * Presenter for the order screen; its Request override does nothing when called.
 */
public class OrderPresenter extends OrderContract.Presenter{

    @Override
    public void Request() {
    }

}
