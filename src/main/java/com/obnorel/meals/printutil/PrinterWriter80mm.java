package com.obnorel.meals.printutil;

/**
 * 80mm 纸：每行 48 列
 */
public class PrinterWriter80mm extends PrinterWriter {

    /**
     * @param height 图片高度，收据不含图片，不使用
     * @param width  图片宽度，收据不含图片，不使用
     */
    public PrinterWriter80mm(int height, int width) {
    }

    @Override
    protected int getLineWidth() {
        return 48;
    }
}
