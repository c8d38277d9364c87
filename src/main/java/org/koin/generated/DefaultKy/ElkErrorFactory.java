/*
 * Zero-argument factory that builds a ResultCode from a captured server response and an integer
 * holder.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.IntRef;
import kotlin.jvm.internal.Lambda;
import unnamed.ServerResponse;

public final class ElkErrorFactory extends Lambda implements Function0 {
    public final IntRef annotations;
    public final ServerResponse memberClassName;

    public ElkErrorFactory(IntRef intRef, ServerResponse response) {
        super(0);
        this.annotations = intRef;
        this.memberClassName = response;
    }

    @Override
    public final Object invoke() {
        // The IntRef is read when invoke runs, so a value set after construction is the one used.
        // The code comes from the response's "x-elk-error-code" header.
        return new ResultCode(
            this.memberClassName.statusMessage,
            this.annotations.value,
            this.memberClassName.headers.get("x-elk-error-code")
        );
    }
}
