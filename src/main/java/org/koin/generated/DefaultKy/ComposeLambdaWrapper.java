/*
 * Two-argument callback that stores an ElementLayout, a Modifier, two longs, a Function2 and an
 * int. On each invoke it replays ComposableLayout.compose with them and the Composer it receives.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambdaWrapper extends Lambda implements Function2 {
    public final ElementLayout registerName;
    public final Modifier operation;
    public final long containerView;
    public final long factory;
    public final Function2 allowExternalUsage;
    public final int allowRefinement;

    public ComposeLambdaWrapper(
        ElementLayout definitionName,
        Modifier modifier,
        long name,
        long errorMessageForCapture,
        Function2 local,
        int currentModule
    ) {
        super(2);
        this.registerName = definitionName;
        this.operation = modifier;
        this.containerView = name;
        this.factory = errorMessageForCapture;
        this.allowExternalUsage = local;
        this.allowRefinement = currentModule;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // Arguments keep constructor order, with the Composer inserted before the flags. The int
        // given to invoke is dropped, and the stored allowRefinement, with bit 1 forced on, goes
        // through updateChangedFlags.
        ComposableLayout.compose(
            this.registerName,
            this.operation,
            this.containerView,
            this.factory,
            this.allowExternalUsage,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.allowRefinement | 1)
        );
        return Unit.INSTANCE;
    }
}
