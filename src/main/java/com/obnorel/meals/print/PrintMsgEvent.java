package com.obnorel.meals.print;

/**
 * A printer message; type is a PrinterMsgType, MESSAGE_TOAST msg is shown as a toast.
 */
public class PrintMsgEvent {
    public int type;
    public String msg;

    public PrintMsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
