/*
 * One-argument callback that stores the given String, null included, in a Compose MutableState. A
 * non-String argument fails the cast.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class StringStateSetter extends Lambda implements Function1 {
    public final MutableState state;

    public StringStateSetter(MutableState state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        this.state.setValue(it);
        return Unit.INSTANCE;
    }
}
