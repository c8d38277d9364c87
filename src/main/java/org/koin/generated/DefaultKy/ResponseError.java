/*
 * Deferred factory that turns an HTTP failure into a ResultCode holding the failure message, the
 * code in the shared IntRef and the x-elk-error-code header.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.HttpFailure;
import unnamed.IntRef;
import kotlin.jvm.internal.Lambda;

public final class ResponseError extends Lambda implements Function0 {
    public final IntRef result;
    public final HttpFailure failure;

    public ResponseError(IntRef intRef, HttpFailure failure) {
        super(0);
        this.result = intRef;
        this.failure = failure;
    }

    @Override
    public final Object invoke() {
        // The code is read at invocation, so later updates to the IntRef are reflected.
        int code = this.result.element;
        String message = this.failure.message;
        String errorCode = this.failure.headers.get("x-elk-error-code");
        return new ResultCode(message, code, errorCode);
    }
}
