package com.obnorel.meals.bean;

import java.io.Serializable;

/**
 * The order's cached delivery address (address_cache). Nothing reads its fields; it is
 * Serializable because it sits inside OrderDetailsBean.
 */
public class Address implements Serializable {
}
