/*
 * Shared singleton callback for text layout results. It does nothing with the result beyond
 * casting it and rejecting null, then returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class NoOpConsumer4 extends Lambda implements Function1 {
    public static final NoOpConsumer4 INSTANCE = new NoOpConsumer4();

    public NoOpConsumer4() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object textLayoutResult) {
        TextLayoutResult it = (TextLayoutResult) textLayoutResult;
        // getClass() throws NullPointerException for a null argument.
        it.getClass();
        return Unit.INSTANCE;
    }
}
