package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.LambdaBase;
import unnamed.UiComposer;

public final class ParamLambda extends LambdaBase implements Function2 {
    public final ComposeModifier $state;
    public final long $index;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameter order differs from the field order: changed, default, index, then state.
     */
    public ParamLambda(int i, int i2, long j, ComposeModifier composeModifier) {
        super(2);
        this.$state = composeModifier;
        this.$index = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of $$changed is set first, so 2 becomes 3; the int second argument is ignored.
        ComposableUtils.RenderContent(ChangedFlags.updateChangedFlags(this.$$changed | 1), this.$$default, this.$index, (UiComposer) obj, this.$state);
        return Unit.INSTANCE;
    }
}
