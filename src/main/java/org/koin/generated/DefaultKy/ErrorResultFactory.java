/*
 * Deferred builder of a ResultCode from an HTTP response: its message, the status read from the
 * shared IntHolder at invocation time, and the x-elk-error-code header value.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.HttpResponse;
import unnamed.IntHolder;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultFactory extends Lambda implements Function0 {
    public final HttpResponse responseRef;
    public final IntHolder statusRef;

    public ErrorResultFactory(IntHolder intRef, HttpResponse response) {
        super(0);
        this.statusRef = intRef;
        this.responseRef = response;
    }

    @Override
    public final Object invoke() {
        // The status is read when invoke runs, so an update made to the IntHolder after
        // construction is reflected.
        return new ResultCode(this.responseRef.message, this.statusRef.element, this.responseRef.headers.get("x-elk-error-code"));
    }
}
