/*
 * Restart lambda that calls ElkComposables2.ElkContent again with the provider, activity and
 * modifier captured at creation, using the composer passed in.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RenderLambda3 extends Lambda implements Function2 {
    public final androidx.fragment.app.FragmentActivity $activity;
    public final int $defaultFlags;
    public final int $$changed;
    public final ElkRootData $provider;
    public final Modifier $modifier;

    public RenderLambda3(ElkRootData provider, androidx.fragment.app.FragmentActivity activity, Modifier modifier, int changedFlags, int defaultFlags) {
        super(2);
        this.$provider = provider;
        this.$activity = activity;
        this.$modifier = modifier;
        this.$$changed = changedFlags;
        this.$defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument is unused. The captured change flags are ORed with 1 and run
        // through updateChangedFlags, while the default flags are forwarded exactly as captured.
        ElkComposables2.ElkContent(this.$provider, this.$activity, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
