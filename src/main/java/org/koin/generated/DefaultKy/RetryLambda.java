/*
 * Two-argument callback that replays SurfaceComposable.render with a captured Modifier, long,
 * Function3 and two ints, using the Composer it is handed.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RetryLambda extends Lambda implements Function2 {
    public final Modifier memberNames;
    public final long execute;
    public final Function3 downloadListener;
    public final int scopeId;
    public final int factory;

    public RetryLambda(Modifier modifier, long typeArgs, Function3 function3, int scId, int i) {
        super(2);
        this.memberNames = modifier;
        this.execute = typeArgs;
        this.downloadListener = function3;
        this.scopeId = scId;
        this.factory = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // Only scopeId gets bit 1 set and goes through updateChangedFlags, while factory passes on
        // unchanged as the last argument. The int given to invoke is only unboxed.
        SurfaceComposable.render(this.memberNames, this.execute, this.downloadListener, composer, RecomposeScopeImplKt.updateChangedFlags(this.scopeId | 1), this.factory);
        return Unit.INSTANCE;
    }
}
