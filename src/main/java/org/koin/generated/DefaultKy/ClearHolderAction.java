/*
 * Invoking this function sets the captured BatchedEventSender's holder field to null and returns
 * Unit; repeated calls leave it null.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearHolderAction extends Lambda implements Function0 {
    public final BatchedEventSender this$0;

    public ClearHolderAction(BatchedEventSender batchedEventSender) {
        super(0);
        this.this$0 = batchedEventSender;
    }

    @Override
    public final Object invoke() {
        this.this$0.holder = null;
        return Unit.INSTANCE;
    }
}
