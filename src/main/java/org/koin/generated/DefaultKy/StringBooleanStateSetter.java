/*
 * Stores a URL string and a Boolean flag, received together, into two separate Compose states,
 * adapting a two-argument callback to plain state writes.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class StringBooleanStateSetter extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public final MutableState<String> $urlState;
    public final MutableState<Boolean> $flagState;

    public StringBooleanStateSetter(MutableState<String> mutableState, MutableState<Boolean> mutableState2) {
        super(2);
        this.$urlState = mutableState;
        this.$flagState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, Boolean bool) {
        // These are two separate writes, string first.
        this.$urlState.setValue(str);
        // Both values are written exactly as received with no null check, so a null string or flag
        // replaces the stored value.
        this.$flagState.setValue(bool);
        return Unit.INSTANCE;
    }
}
