package com.obnorel.meals.ui.order.model;

import com.obnorel.meals.ui.order.contract.OrderContract;

/**
 * Model for the order screen that meets OrderContract.Model and adds no members.
 */
public class OrderModel implements OrderContract.Model {
}
