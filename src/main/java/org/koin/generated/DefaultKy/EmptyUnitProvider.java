/*
 * A no-argument function that does nothing and returns Unit. The shared INSTANCE serves wherever a
 * no-op callback is needed.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyUnitProvider extends Lambda implements Function0 {
    public static final EmptyUnitProvider INSTANCE = new EmptyUnitProvider();

    public EmptyUnitProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
