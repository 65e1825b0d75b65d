/*
 * Turns an order into byte chunks to send to a receipt printer.
 */
package com.obnorel.meals.printutil;

import com.obnorel.meals.bean.OrderDetailsBean;

import java.util.List;

public interface PrintDataMaker {
	/**构造打印数据
	 */
	List<byte[]> getPrintData(int paperWidth,OrderDetailsBean invoiceBean);
}
