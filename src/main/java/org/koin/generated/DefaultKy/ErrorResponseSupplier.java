/*
 * Builds an error ResultCode when invoked, from the status code held in the shared IntRef plus the
 * response's message and its "x-elk-error-code" header.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.IntRef;
import unnamed.HttpResponse;
import kotlin.jvm.internal.Lambda;

public final class ErrorResponseSupplier extends Lambda implements Function0 {
    public final IntRef requestInfo;
    public final HttpResponse response;

    public ErrorResponseSupplier(IntRef requestInfo, HttpResponse response) {
        super(0);
        this.requestInfo = requestInfo;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // The code is read at invoke time, so any update made to the IntRef after construction is
        // included.
        int code = this.requestInfo.value;
        String message = this.response.message;
        String errorCode = this.response.headers.get("x-elk-error-code");
        return new ResultCode(message, code, errorCode);
    }
}
