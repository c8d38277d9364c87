/*
 * One-argument callback that stores the current time from a TimeSource, wrapped in UnsignedInt,
 * into a Compose MutableState.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import unnamed.TimeSource;
import unnamed.UnsignedInt;

public final class TimeUpdateAction extends Lambda implements Function1 {
    public final MutableState annotations;

    public TimeUpdateAction(MutableState commonName) {
        super(1);
        this.annotations = commonName;
    }

    @Override
    public final Object invoke(Object obj) {
        TimeSource selectedElk = (TimeSource)obj;
        selectedElk.getClass();
        // Each call replaces the state's value, so Compose readers of it see the new time. A null
        // TimeSource fails at getClass first.
        this.annotations.setValue(new UnsignedInt(selectedElk.now()));
        return Unit.INSTANCE;
    }
}
