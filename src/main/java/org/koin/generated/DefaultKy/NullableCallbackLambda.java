/*
 * One-argument function that ignores its argument, runs the optional callback when it is non-null,
 * and returns Unit either way.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullableCallbackLambda extends Lambda implements Function1 {
    public final Function0 callback;

    /**
     * callback may be null; no check is made at construction.
     */
    public NullableCallbackLambda(Function0 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 onError = this.callback;
        if (onError != null) {
            onError.invoke();
        }
        return Unit.INSTANCE;
    }
}
