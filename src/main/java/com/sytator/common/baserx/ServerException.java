/*
 * Checked exception that only carries a message, passed to Exception.
 */
package com.sytator.common.baserx;

public class ServerException extends Exception {

    public ServerException(String msg) {
        super(msg);
    }
}
