/*
 * Draw callback that reads the color held in the state each time it runs, so every redraw picks up
 * the latest value. It draws that color through aj3.draw$default and leaves the remaining
 * arguments to that call.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ColorState;
import unnamed.ColorUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.aj3;

public final class ShapeDrawLambda extends Lambda implements Function1 {
    public final ColorState state;

    public ShapeDrawLambda(ColorState colorState) {
        super(1);
        this.state = colorState;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        aj3 drawScope = (aj3) scopeArg;
        aj3.draw$default(drawScope, ((ColorUtils) this.state.getValue()).value, 0L, 126);
        return Unit.INSTANCE;
    }
}
