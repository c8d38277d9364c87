package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
/**
 * Lambda that updates a {@link MutableState} holding a {@code String} value
 * with the received argument.
 */
public final class TextStateLambda extends Lambda implements Function1 {
    public final MutableState textState;

    public TextStateLambda(MutableState mutableState) {
        super(1);
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument makes this cast throw; null passes the cast and is stored as is.
        String text = (String) value;
        this.textState.setValue(text);
        return Unit.INSTANCE;
    }
}
