/*
 * Zero-argument function that builds a ResultCode from a captured RequestInfo and IntRef when
 * invoked.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.IntRef;
import kotlin.jvm.internal.Lambda;
import unnamed.RequestInfo;

public final class ErrorResponseFactory2 extends Lambda implements Function0 {
    public final IntRef response;
    public final RequestInfo request;

    public ErrorResponseFactory2(IntRef intRef, RequestInfo requestInfo) {
        super(0);
        this.response = intRef;
        this.request = requestInfo;
    }

    @Override
    public final Object invoke() {
        IntRef intRef = this.response;
        RequestInfo requestInfo = this.request;
        // The values are read at call time, not at construction. The message, the holder's field a
        // and the "x-elk-error-code" header therefore reflect any changes made after the function
        // was created.
        return new ResultCode(requestInfo.message, intRef.a, requestInfo.headers.get("x-elk-error-code"));
    }
}
