/*
 * One-argument callback that accepts a TextLayoutResult, ignores it and returns Unit. It fails
 * only when the argument is null or of another type.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class IgnoreResultCallback extends Lambda implements Function1 {

    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    public IgnoreResultCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        TextLayoutResult result = (TextLayoutResult) p1;
        // Throws NullPointerException for a null result.
        result.getClass();
        return Unit.INSTANCE;
    }
}
