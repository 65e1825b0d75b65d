/*
 * Holds bytes read over Bluetooth plus text decoded from only the first bytes entries of the
 * buffer, using the default charset.
 */
package com.obnorel.meals.bt;

public class BtMsgReadEvent {
    public int bytes;
    public byte[] buffer;
    public String message;

    public BtMsgReadEvent(int bytes, byte[] buffer) {
        this.buffer = buffer;
        this.bytes = bytes;
        message = new String(buffer, 0, bytes);// 前bytes个长度的字串
    }
}
