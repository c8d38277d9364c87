/*
 * Checked exception that carries an ErrorCode, whose message field serves as the exception
 * message.
 */
package com.huawei.location.lite.common.util.tss;

import com.huawei.location.lite.common.http.exception.ErrorCode;

public class TssException extends Exception {
    public ErrorCode errorCode;

    public ErrorCode getErrorCode() {
        return this.errorCode;
    }

    public TssException(ErrorCode errorCode) {
        // A null errorCode throws NullPointerException here.
        super(errorCode.message);
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return this.errorCode.message;
    }
}
