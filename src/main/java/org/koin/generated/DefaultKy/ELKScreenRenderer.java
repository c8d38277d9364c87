/*
 * Restart body that calls ELKScreen again with the modifier, back callback and container
 * parameters captured at construction. It drops the flags passed to invoke. It forwards the stored
 * changedFlags with bit 1 set, passed through updateChangedFlags, and passes flagsOverride
 * unchanged as the last argument.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.models.ELKContainerParameters;
import sid.sdk.ui.screens.compose.elk.root.ELKScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

/**
 * Вызов ELKScreen с сохранёнными аргументами.
 * В invoke вызывается ELKScreen с обновлённой маской изменений, возвращается Unit.
 */
public final class ELKScreenRenderer extends Lambda implements Function2 {

    public final Modifier modifier;
    /**
     * Passed on to ELKScreen as it is; this class never calls it.
     */
    public final Function0 onBack;
    public final ELKContainerParameters parameters;
    public final int changedFlags;
    public final int flagsOverride;

    public ELKScreenRenderer(
            Modifier modifier,
            Function0 onBack,
            ELKContainerParameters parameters,
            int changedFlags,
            int flagsOverride) {
        super(2);
        this.modifier = modifier;
        this.onBack = onBack;
        this.parameters = parameters;
        this.changedFlags = changedFlags;
        this.flagsOverride = flagsOverride;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        Composer target = (Composer) composer;
        ((Number) changedFlags).intValue();

        // Example: stored changedFlags 6 become 7 after the OR with 1; a value that is already
        // odd, such as 7, stays 7.
        ELKScreenKt.ELKScreen(
                modifier,
                onBack,
                parameters,
                target,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.flagsOverride);

        return Unit.INSTANCE;
    }
}
