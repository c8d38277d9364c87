package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class IgnoreActionLambda extends Lambda implements Function1 {
    /**
     * The lambda holds no state, so a single shared instance is enough.
     */
    public static final IgnoreActionLambda INSTANCE = new IgnoreActionLambda();

    public IgnoreActionLambda() {
        super(1);
    }

    /**
     * The argument must be a non-null TextLayoutResult, otherwise the cast or the null check throws.
     * The layout is otherwise ignored.
     */
    @Override
    public final Object invoke(Object layout) {
        ((TextLayoutResult) layout).getClass();
        return Unit.INSTANCE;
    }
}
