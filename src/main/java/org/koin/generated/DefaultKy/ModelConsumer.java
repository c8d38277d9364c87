/*
 * Forwards each Model it receives to the wrapped consumer and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.Model;

public final class ModelConsumer extends Lambda implements Function1 {
    public final Function1 $consumer;

    public ModelConsumer(Function1 consumer) {
        super(1);
        this.$consumer = consumer;
    }

    @Override
    public final Object invoke(Object obj) {
        Model it = (Model) obj;
        // getClass serves as a null check: a null argument throws here, before the consumer is
        // called.
        it.getClass();
        this.$consumer.invoke(it);
        return Unit.INSTANCE;
    }
}
