/*
 * Returns the string currently held in the captured URL state on each invocation. This gives
 * no-argument read access to that state without exposing the MutableState itself.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class StringStateReader extends Lambda<String> implements Function0<String> {
    public final MutableState<String> $urlState;

    public StringStateReader(MutableState<String> mutableState) {
        super(0);
        this.$urlState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return this.$urlState.getValue();
    }
}
