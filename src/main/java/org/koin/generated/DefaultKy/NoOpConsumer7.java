/*
 * Shared singleton callback that accepts a TextLayoutResult and does nothing with it.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class NoOpConsumer7 extends Lambda implements Function1 {
    public static final NoOpConsumer7 INSTANCE = new NoOpConsumer7();

    public NoOpConsumer7() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextLayoutResult layoutResult = (TextLayoutResult) obj;
        // The only effect is the null check: a null argument throws NullPointerException, and a
        // non-TextLayoutResult argument already fails in the cast above.
        layoutResult.getClass();
        return Unit.INSTANCE;
    }
}
