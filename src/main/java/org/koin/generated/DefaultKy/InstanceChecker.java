/*
 * Stateless predicate used as a Function1: invoke returns a boxed Boolean that is true exactly
 * when the argument is an ActionHandler, and false for null.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Checks whether a value is an ActionHandler
public final class InstanceChecker extends Lambda implements Function1 {
    public static final InstanceChecker INSTANCE = new InstanceChecker();

    public InstanceChecker() {
        super(1);
    }

    @Override
    public final Object invoke(Object instance) {
        return Boolean.valueOf(instance instanceof ActionHandler);
    }
}
