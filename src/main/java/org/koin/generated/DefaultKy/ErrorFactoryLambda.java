/*
 * Creates an error ResultCode on demand from a response: its message, the status code held in the
 * IntRef, and the value of its x-elk-error-code header.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.HttpResponse;
import kotlin.jvm.internal.Lambda;
import unnamed.IntRef;

public final class ErrorFactoryLambda extends Lambda implements Function0 {
    public final IntRef response;
    public final HttpResponse body;

    public ErrorFactoryLambda(IntRef intRef, HttpResponse httpResponse) {
        super(0);
        this.response = intRef;
        this.body = httpResponse;
    }

    @Override
    public final Object invoke() {
        return new ResultCode(this.body.message, this.response.element, this.body.headers.get("x-elk-error-code"));
    }
}
