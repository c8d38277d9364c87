/*
 * No-argument action that sends AuthEvents.ReLoginStatusReject to the lazily resolved auth state,
 * then runs the supplied callback.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.auth.utils.events.AuthEvents;

import unnamed.DeferredValue;
import kotlin.jvm.internal.Lambda;

public final class ReLoginRejectAction extends Lambda implements Function0 {
    public final Function0 callback;
    public final DeferredValue authStateLazy;

    public ReLoginRejectAction(Function0 callback, DeferredValue authStateLazy) {
        super(0);
        this.callback = callback;
        this.authStateLazy = authStateLazy;
    }

    @Override
    public final Object invoke() {
        // The lazy value is obtained on the first invoke, not at construction. The reject event is
        // delivered before the callback is invoked.
        AuthStateHolder value = (AuthStateHolder) this.authStateLazy.getValue();
        AuthEvents.ReLoginStatusReject reject = AuthEvents.ReLoginStatusReject.INSTANCE;
        ((AuthSession) value).handleEvents(reject);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
