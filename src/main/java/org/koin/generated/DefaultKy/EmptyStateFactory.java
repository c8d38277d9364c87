/*
 * Zero-argument function whose invoke builds a new SavedArguments on each call; the static
 * instance field lets callers share one function object.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyStateFactory extends Lambda implements Function0 {
    public static final EmptyStateFactory instance = new EmptyStateFactory();

    public EmptyStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SavedArguments();
    }
}
