package com.obnorel.meals.printutil;

/**
 * 58mm 纸：每行 32 列
 */
public class PrinterWriter58mm extends PrinterWriter {

    /**
     * @param height 图片高度，收据不含图片，不使用
     * @param width  图片宽度，收据不含图片，不使用
     */
    public PrinterWriter58mm(int height, int width) {
    }

    @Override
    protected int getLineWidth() {
        return 32;
    }
}
