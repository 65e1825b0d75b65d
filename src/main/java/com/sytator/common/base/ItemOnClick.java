/*
 * Callback that receives the position of a clicked list item.
 */
package com.sytator.common.base;

public interface ItemOnClick {

     void onClickCallbaclk(int positon);

}
