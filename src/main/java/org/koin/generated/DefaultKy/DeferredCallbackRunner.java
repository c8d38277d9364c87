/*
 * Holds a two-argument callback and runs it later with the stored owner and click. If the callback
 * is null, invoke only returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
public final class DeferredCallbackRunner extends Lambda implements Function0 {
    public final Function2 callback;
    public final SessionOwner first;
    public final Click second;

    public DeferredCallbackRunner(Function2 callback, SessionOwner owner, Click click) {
        super(0);
        this.callback = callback;
        this.first = owner;
        this.second = click;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2 callback = this.callback;
        // A null callback is allowed, so creating the runner without one is valid.
        if (callback != null) {
            callback.invoke(this.first, this.second);
        }
        return Unit.INSTANCE;
    }
}
