/*
 * Shared do-nothing callback for text layout results: it only checks that the argument is a
 * non-null TextLayoutResult, throwing ClassCastException or NullPointerException otherwise, and
 * returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class NoOpConsumer6 extends Lambda implements Function1 {
    public static final NoOpConsumer6 INSTANCE = new NoOpConsumer6();

    public NoOpConsumer6() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((TextLayoutResult) obj).getClass();
        return Unit.INSTANCE;
    }
}
