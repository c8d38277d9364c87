package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.LambdaBase;
import unnamed.Composer;
import unnamed.ComposeModifier;

/**
 * Restart lambda that calls ElkContent again with the captured arguments.
 */
public final class RenderLambda3 extends LambdaBase implements Function2 {
    public final androidx.fragment.app.t $activity;
    public final int $defaultFlags;
    public final int $$changed;
    public final ElkRootData $provider;
    public final ComposeModifier $modifier;

    public RenderLambda3(ElkRootData provider, androidx.fragment.app.t activity, ComposeModifier modifier, int changedFlags, int defaultFlags) {
        this.$provider = provider;
        this.$activity = activity;
        this.$modifier = modifier;
        this.$$changed = changedFlags;
        this.$defaultFlags = defaultFlags;
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the changed flags. The default flags pass through unchanged.
        ElkComposables2.ElkContent(this.$provider, this.$activity, this.$modifier, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
