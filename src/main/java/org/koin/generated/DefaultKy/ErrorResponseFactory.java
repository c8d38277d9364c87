/*
 * Lazily builds a ResultCode describing a failed HTTP exchange from three values: the response
 * message, the status value and the x-elk-error-code header.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.HttpResponse;
import kotlin.jvm.internal.Lambda;
import unnamed.ResponseStatus;

public final class ErrorResponseFactory extends Lambda implements Function0 {
    public final ResponseStatus statusResponse;
    public final HttpResponse apiResponse;

    public ErrorResponseFactory(ResponseStatus statusResponse, HttpResponse apiResponse) {
        super(0);
        this.statusResponse = statusResponse;
        this.apiResponse = apiResponse;
    }

    @Override
    public final Object invoke() {
        // Each call reads the fields afresh and returns a new ResultCode; nothing is cached
        // between calls.
        return new ResultCode(
                this.apiResponse.message,
                this.statusResponse.value,
                this.apiResponse.headers.get("x-elk-error-code"));
    }
}
