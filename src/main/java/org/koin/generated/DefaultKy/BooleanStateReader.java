/*
 * Reads the current Boolean from a Compose MutableState each time it is invoked, so callers see
 * the latest value and not one captured at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class BooleanStateReader extends Lambda<Boolean> implements Function0<Boolean> {
    public final MutableState<Boolean> $canGoBackState;

    public BooleanStateReader(MutableState<Boolean> mutableState) {
        super(0);
        this.$canGoBackState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return this.$canGoBackState.getValue();
    }
}
