/*
 * Builds ESC/POS byte sequences for a receipt printer in memory. Each call appends command bytes
 * or GBK text to one buffer. The caller takes the bytes out with getDataAndReset between chunks or
 * with getDataAndClose at the end. Column layout counts GBK bytes, so a Chinese character takes
 * two columns and a Latin letter takes one, and the number of columns per line shrinks as the font
 * grows.
 */
package com.obnorel.meals.printutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * ESC/POS 指令写入器：对齐、字号、加粗、文字、分隔线、切纸都先写进内存，
 * 再由 getDataAndReset / getDataAndClose 取出字节发给打印机。
 * 文字按 GBK 编码（中文打印机），GBK 中占两个字节的字符（中文）打印时占两列。
 * 子类给出纸宽对应的每行列数。
 */
public abstract class PrinterWriter {
    /**
     * ESC @ 初始化打印机。getPrintData 的第一块只含居中设置，所以它不写进数据，由 BtService 在数据前先发。
     */
    public static final byte[] INIT = {0x1B, 0x40};
    private static final Charset GBK = Charset.forName("GBK");

    private ByteArrayOutputStream bos = new ByteArrayOutputStream();

    /**
     * @return 字号 0 时每行的列数（58mm 32 列，80mm 48 列）
     */
    protected abstract int getLineWidth();

    public void setAlignLeft() {
        write(0x1B, 0x61, 0);
    }

    public void setAlignCenter() {
        write(0x1B, 0x61, 1);
    }

    public void setAlignRight() {
        write(0x1B, 0x61, 2);
    }

    public void setEmphasizedOn() {
        write(0x1B, 0x45, 1);
    }

    public void setEmphasizedOff() {
        write(0x1B, 0x45, 0);
    }

    /**
     * GS ! n：size 0 为正常字号，1 为宽高各放大一倍，依此类推（最大 7）
     */
    public void setFontSize(int size) {
        // The high nibble sets the width factor and the low nibble the height factor to the same
        // value; size 1 writes 0x11.
        write(0x1D, 0x21, (size << 4) | size);
    }

    /**
     * 打印文字（不换行）；null 不打印任何内容
     */
    public void print(String text) {
        if (text != null) {
            byte[] b = text.getBytes(GBK);
            bos.write(b, 0, b.length);
        }
    }

    public void printLineFeed() {
        write(0x0A);
    }

    /**
     * 一整行的 "-" 分隔线，并换行
     */
    public void printLine() {
        print(spaces(getLineWidth()).replace(' ', '-'));
        printLineFeed();
    }

    /**
     * 一行两列：左边文字靠左，右边文字靠右；放不下时左边文字单独一行，右边文字在下一行靠右
     */
    public void printInOneLine(String left, String right, int textSize) {
        setFontSize(textSize);
        // Larger fonts divide the line; for example, 32 columns at size 0 become 16 at size 1.
        int columns = getLineWidth() / (textSize + 1);
        // With "Total" and "12.50" on 32 columns, the gap is 32 - 5 - 5 = 22 spaces.
        int gap = columns - width(left) - width(right);
        print(left);
        if (gap < 1) {
            printLineFeed();
            // A right text wider than the line gives a negative gap, which spaces turns into no
            // padding.
            gap = columns - width(right);
        }
        print(spaces(gap));
        print(right);
    }

    /**
     * 一行三列（品名、数量、小计）：第一列占半行，第二列占四分之一行，第三列靠右；
     * 第一列放不下时单独一行，另两列在下一行
     */
    public void printInOneLineLifte(String first, String second, String third, int textSize) {
        setFontSize(textSize);
        int columns = getLineWidth() / (textSize + 1);
        int firstWidth = columns / 2;
        print(first);
        int gap = firstWidth - width(first);
        if (gap < 1) {
            printLineFeed();
            gap = firstWidth;
        }
        print(spaces(gap));
        print(second);
        // For "牛肉面" (6 columns), "x2" and "24.00" on 32 columns, 10 spaces pad to column 16 and
        // then 32 - 16 - 2 - 5 = 9 spaces follow; at least one space always separates the last two
        // columns.
        print(spaces(Math.max(1, columns - firstWidth - width(second) - width(third))));
        print(third);
    }

    /**
     * GS V 66 0：走纸到切刀位置后半切
     */
    public void feedPaperCutPartial() {
        write(0x1D, 0x56, 0x42, 0);
    }

    /**
     * 取出已写的字节并清空，之后可继续写
     */
    public byte[] getDataAndReset() {
        byte[] data = bos.toByteArray();
        bos.reset();
        return data;
    }

    /**
     * 取出已写的字节并关闭，之后不能再写
     */
    public byte[] getDataAndClose() throws IOException {
        byte[] data = bos.toByteArray();
        bos.close();
        bos = null;
        return data;
    }

    private void write(int... bytes) {
        for (int b : bytes) {
            bos.write(b);
        }
    }

    /**
     * 打印所占列数：GBK 字节数（中文两列）
     */
    private static int width(String text) {
        return text == null ? 0 : text.getBytes(GBK).length;
    }

    private static String spaces(int n) {
        // A negative count gives an empty string rather than an exception from new char[].
        return new String(new char[Math.max(0, n)]).replace('\0', ' ');
    }
}
