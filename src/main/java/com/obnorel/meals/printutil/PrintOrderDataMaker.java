/*
 * Builds two receipts for one order, a business copy and then a customer copy, as raw printer
 * bytes separated by a partial paper cut. The constructor fixes the currency prefix from the
 * stored country setting and keeps the size values passed to the printer writer. getPrintData then
 * picks a 58 mm or 80 mm writer and drives it through headers, order details, item rows, optional
 * side items, totals and a contact footer, collecting its output. Both copies read the same
 * OrderDetailsBean and the same string resources from the Context. Any exception while building
 * yields an empty list instead of partial data.
 */
package com.obnorel.meals.printutil;

import android.content.Context;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.bean.SideProduct;
import com.obnorel.meals.utils.BigDecimalUtils;
import com.obnorel.meals.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class PrintOrderDataMaker implements PrintDataMaker{
	/**
	 * Currency prefix put before every printed price; it stays the ￥ sign unless the constructor
	 * sees country 1.
	 */
	private String money="￥";
	private String qr;//二维码

	private int width;
	private int height;
    private String remark = "jss推出了餐厅管理系统，可用手机快速接单（来自客户的预订订单），进行订单管理、后厨管理等管理餐厅。";
	Context context;
	/**
	 * @param qr 二维码
	 */
	public PrintOrderDataMaker(Context context,  String qr, int width, int height) {
		this.qr=qr;
		// Width and height are later passed to the writer constructor as (height, width), in that
		// order.
		this.width=width;
		this.height=height;
		this.context=context;
		// Country 0 keeps the ￥ sign and country 1 switches to "EUR " with a trailing space so the
		// amount stands apart; any other value leaves the field default.
		if (SharePreferenceUtil.getCountry()==0){
			money="￥";
		}else if (SharePreferenceUtil.getCountry()==1){
			money="EUR ";
		}
    }

	/**
	 * The bean must supply non-null strings for every field read here and a non-null product list,
	 * or the catch at the end empties the result.
	 */
	@Override
	public List<byte[]> getPrintData(int paperWidth,OrderDetailsBean invoiceBean) {

		// Holds at most two entries: the writer's output taken right after centring, and the rest
		// of both receipts added at the end.
		List<byte[]> data=new ArrayList<byte[]>();
		try {
			PrinterWriter printer;
			// Only an exact 58 selects the narrow writer; 80, 76 or any other value, even 0, falls
			// through to the 80 mm layout.
			if (paperWidth==58){
				printer = new PrinterWriter58mm(height, width);}
			else {
				printer = new PrinterWriter80mm(height, width);
			}
			printer.setAlignCenter();
			// Takes what the writer holds so far as the first list entry; everything printed
			// afterwards, for both copies, lands in the second entry at getDataAndClose.
			data.add(printer.getDataAndReset());
			printer.printLineFeed();
			printer.setAlignCenter();
			// Emphasis and font size 1 wrap only the title; size goes back to 0 right after, and
			// later blocks reset size and alignment themselves rather than relying on earlier
			// state.
			printer.setEmphasizedOn();
			printer.setFontSize(1);
			printer.print(invoiceBean.getTitle()+context.getResources().getString(R.string.shanghulian));
			printer.setEmphasizedOff();
			printer.printLineFeed();
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignCenter();
			printer.print("JSS Business Version");
			printer.printLineFeed();
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignCenter();
			printer.print(invoiceBean.getName_zh_cn());
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignCenter();
			printer.print(invoiceBean.getName_en());
			printer.printLineFeed();
			printer.printLine();
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignLeft();
			printer.print(context.getResources().getString(R.string.dingdanhao));
			printer.printLineFeed();
			printer.setFontSize(0);
			// Label and value sit on separate lines, label left-aligned and value right-aligned,
			// the same pattern used for the order time below.
			printer.setAlignRight();
			printer.print(invoiceBean.getNumber());
			printer.printLineFeed();
			printer.setAlignLeft();
			printer.print(context.getResources().getString(R.string.xiadanshijian));
			printer.printLineFeed();
			printer.setAlignRight();
			printer.print(invoiceBean.getCreated_at());
			printer.printLineFeed();
			printer.setAlignLeft();
			printer.print(invoiceBean.getOrderStates());
			printer.printLineFeed();
			printer.printLine();

			// A null getSpecial_instructions would throw here and the catch would empty the whole
			// result. The backend instructions are printed only inside this block, so they appear
			// only when the customer's instructions are non-empty.
			if (!invoiceBean.getSpecial_instructions().isEmpty()){
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(context.getResources().getString(R.string.beizhu));
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(invoiceBean.getBackend_special_instructions());
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(invoiceBean.getSpecial_instructions());
				printer.printLineFeed();
				printer.printLine();
			}

			// The business copy gates its invoice block on the title, while the customer copy
			// gates it on the tax number.
			if (!invoiceBean.getInvoice_title().isEmpty()){
				printer.setAlignLeft();
				printer.print(context.getResources().getString(R.string.dayin_fapiao)+invoiceBean.getInvoice_title());
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(invoiceBean.getInvoice_taxno());
				printer.printLineFeed();
				printer.printLine();
			}
			// Column headers are printed twice, first from string resources and then in English,
			// in the same three-column layout as the item rows.
			printer.printInOneLineLifte(context.getResources().getString(R.string.pinming), context.getResources().getString(R.string.shuliang), context.getResources().getString(R.string.xiaoji) , 0);
			printer.printLineFeed();
			printer.printInOneLineLifte("Name", "Quantity", "Price" , 0);
			printer.printLineFeed();
			for (int i = 0; i <invoiceBean.getOrderProduct().size() ; i++) {
				// Each item becomes a row of Chinese name, quantity prefixed with an asterisk, and
				// currency-prefixed price, e.g. quantity 2 and price 18.00 under country 1 give *2
				// and EUR 18.00; the English name follows on its own line.
				printer.printInOneLineLifte(invoiceBean.getOrderProduct().get(i).getName_zh_cn(), "*"+invoiceBean.getOrderProduct().get(i).getQuantity(), money+invoiceBean.getOrderProduct().get(i).getPrice() , 0);
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(invoiceBean.getOrderProduct().get(i).getName_en());
				printer.printLineFeed();
				// Items with a null or empty option list print nothing more; otherwise each option
				// is listed and a blank line closes the item.
				if (invoiceBean.getOrderProduct().get(i).getOptions()==null||invoiceBean.getOrderProduct().get(i).getOptions().size()==0){

				}else {
					List<SideProduct> optionsBeen = invoiceBean.getOrderProduct().get(i).getOptions();

					for (SideProduct o : optionsBeen) {
						if (!o.getName_zh_cn().isEmpty()) {
							printer.setAlignLeft();
							// The three leading spaces indent option lines under their item on the
							// business copy; the customer copy prints them without indent.
							printer.print("   " + o.getOption_name_zh_cn() + " " + o.getOption_name_en() + ":");
							printer.printLineFeed();
						}
						printer.setAlignLeft();
						// The price string must parse as a number, or NumberFormatException
						// empties the whole result. A price of 0 or below prints the name alone; a
						// price such as 3.5 prints a row with an empty middle column and ￥3.5 on
						// the right.
						if (Double.parseDouble(o.getPrice()) <= 0) {
							printer.print("   " + o.getName_zh_cn());
						} else {
							printer.printInOneLineLifte("   " + o.getName_zh_cn(), "", money + o.getPrice(), 0);
						}
						printer.printLineFeed();
						printer.print("   " + o.getName_en());
						printer.printLineFeed();
					}
					printer.printLineFeed();
				}
			}
			printer.printLineFeed();
			printer.setAlignLeft();
			printer.printInOneLine(context.getResources().getString(R.string.caipinjine), money+invoiceBean.getLine_items_total(), 0);
			printer.printLineFeed();
			printer.setAlignLeft();
			printer.printInOneLine(context.getResources().getString(R.string.canhefei), money+invoiceBean.getPacking_fee(), 0);
			printer.printLineFeed();
			printer.setAlignLeft();
			// The business total covers items plus packing only; both strings go to
			// BigDecimalUtils.add with 2 as its last argument.
			String summary = BigDecimalUtils.add(invoiceBean.getLine_items_total(), invoiceBean.getPacking_fee(), 2);//商品合计+餐盒费
			printer.printInOneLine(context.getResources().getString(R.string.dingdanjine), money+summary, 0);
			printer.printLineFeed();
			printer.printLineFeed();
			printer.setAlignCenter();
			printer.print(context.getResources().getString(R.string.zhidian));
			printer.printLineFeed();
			printer.setAlignCenter();
			printer.print("please make a phone call to ");
			printer.printLineFeed();
			printer.setAlignCenter();
			// Countries 0 and 1 each get their own contact line; for any other country no number
			// is printed, though the line feed after still runs.
			if (SharePreferenceUtil.getCountry()==0){
				printer.print("400-000-0000 ");
			}else if (SharePreferenceUtil.getCountry()==1){
				printer.print("015700000000 / 015100000000");
			}
			printer.printLineFeed();
			printer.printLineFeed();
			printer.printLineFeed();
			// The partial cut ends the business copy; the customer copy follows in the same writer
			// buffer, so one print job yields both slips.
			printer.feedPaperCutPartial();
			printer.printLineFeed();
			printer.setAlignCenter();
			printer.setEmphasizedOn();
			printer.setFontSize(1);
			printer.print(invoiceBean.getTitle()+context.getResources().getString(R.string.kehulian));
			printer.setEmphasizedOff();
			printer.printLineFeed();
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignCenter();
			printer.print("JSS Customer Version ");
			printer.printLineFeed();
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignCenter();
			printer.print(invoiceBean.getName_zh_cn());
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignCenter();
			printer.print(invoiceBean.getName_en());
			printer.printLineFeed();
			printer.printLine();
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignLeft();
			printer.print(context.getResources().getString(R.string.dingdanhao));
			printer.printLineFeed();
			printer.setFontSize(0);
			printer.setAlignRight();
			printer.print(invoiceBean.getNumber());
			printer.printLineFeed();
			printer.setAlignLeft();
			printer.print(context.getResources().getString(R.string.xiadanshijian));
			printer.printLineFeed();
			printer.setAlignRight();
			printer.print(invoiceBean.getCreated_at());
			printer.printLineFeed();
			printer.setAlignLeft();
			printer.print(invoiceBean.getOrderStates());
			printer.printLineFeed();
			printer.printLine();
			if (!invoiceBean.getSpecial_instructions().isEmpty()){
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(context.getResources().getString(R.string.beizhu));
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(invoiceBean.getSpecial_instructions());
				printer.printLineFeed();
				printer.printLine();
			}
			// Here both the check and the printed value are the tax number; the invoice title
			// never appears on the customer copy.
			if (!invoiceBean.getInvoice_taxno().isEmpty()){
			    printer.setAlignLeft();
			    printer.print(context.getResources().getString(R.string.dayin_fapiao));
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(invoiceBean.getInvoice_taxno());
				printer.printLineFeed();
				printer.printLine();
			}
			printer.setAlignCenter();
			printer.printInOneLineLifte(context.getResources().getString(R.string.pinming), context.getResources().getString(R.string.shuliang), context.getResources().getString(R.string.xiaoji) , 0);
			printer.printLineFeed();
			printer.printInOneLineLifte("Name", "Quantity", "Price" , 0);
			printer.printLineFeed();
			for (int i = 0; i <invoiceBean.getOrderProduct().size() ; i++) {
				printer.printInOneLineLifte(invoiceBean.getOrderProduct().get(i).getName_zh_cn(), "*"+invoiceBean.getOrderProduct().get(i).getQuantity(), money+invoiceBean.getOrderProduct().get(i).getPrice() , 0);
				printer.printLineFeed();
				printer.setAlignLeft();
				printer.print(invoiceBean.getOrderProduct().get(i).getName_en());
				printer.printLineFeed();
				if (invoiceBean.getOrderProduct().get(i).getOptions()==null||invoiceBean.getOrderProduct().get(i).getOptions().size()==0){

				}else {
					List<SideProduct> optionsBeen = invoiceBean.getOrderProduct().get(i).getOptions();

					for (SideProduct o : optionsBeen) {

						if (!o.getName_zh_cn().isEmpty()) {
							printer.setAlignLeft();
							printer.print(o.getOption_name_zh_cn() + " " + o.getOption_name_en() + ":");
							printer.printLineFeed();
						}
						printer.setAlignLeft();
						printer.print(o.getName_zh_cn());
						printer.printLineFeed();
						printer.setAlignLeft();
						// Same parse rule as the business copy, but no option price is printed
						// here: a priced option gets a row with the English name and blank middle
						// and right columns.
						if (Double.parseDouble(o.getPrice()) <= 0) {
							printer.print(o.getName_en());
						} else {
							printer.printInOneLineLifte(o.getName_en(), " ", " ", 0);
						}
						printer.printLineFeed();

					}
					printer.printLineFeed();
				}
			}
			printer.printLineFeed();
			printer.setAlignLeft();
			// The customer copy lists packing and delivery fees but not the items subtotal that
			// the business copy shows.
			printer.printInOneLine(context.getResources().getString(R.string.canhefei), money+invoiceBean.getPacking_fee(), 0);
			printer.printLineFeed();
			printer.setAlignLeft();
			printer.printInOneLine(context.getResources().getString(R.string.peisongfei), money+invoiceBean.getDelivery_fee(), 0);
			printer.printLineFeed();
			printer.setAlignLeft();
			// Unlike the business copy, the customer's total also takes the delivery fee printed above.
			String total = BigDecimalUtils.add(BigDecimalUtils.add(invoiceBean.getLine_items_total(), invoiceBean.getPacking_fee(), 2), invoiceBean.getDelivery_fee(), 2);//商品合计+餐盒费+配送费
			printer.printInOneLine(context.getResources().getString(R.string.dingdanzongjine), money+total, 0);
			printer.printLineFeed();
			printer.printLineFeed();
			printer.setAlignCenter();
			printer.print(context.getResources().getString(R.string.zhidian));
			printer.printLineFeed();
			printer.setAlignCenter();
			printer.print("please make a phone call to ");
			printer.printLineFeed();
			printer.setAlignCenter();
			if (SharePreferenceUtil.getCountry()==0){
				printer.print("400-000-0000 ");
			}else if (SharePreferenceUtil.getCountry()==1){
				printer.print("015700000000 / 015100000000");
			}
			printer.printLineFeed();
			printer.setAlignCenter();
			printer.print(context.getResources().getString(R.string.happy));
			printer.printLineFeed();
			printer.setAlignCenter();
			printer.print("Bon appetite with JSS");
			printer.printLineFeed();
			printer.printLineFeed();
			printer.printLineFeed();
			printer.print("");
			printer.printLineFeed();
			// Extra feeds before this final partial cut let the customer copy's footer clear the
			// cutter.
			printer.feedPaperCutPartial();
			// Closing the writer returns the accumulated bytes for both copies as the second and
			// last list entry.
			data.add(printer.getDataAndClose());

		} catch (Exception e) {
			// Any failure, such as a null field or an unparsable price, discards the entry already
			// added and returns an empty list, so callers get either both chunks or nothing.
			data = new ArrayList<byte[]>();
		}
		return data;
	}
}
