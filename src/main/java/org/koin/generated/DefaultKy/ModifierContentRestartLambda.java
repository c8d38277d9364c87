package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposeModifier;
import unnamed.LambdaBase;

public final class ModifierContentRestartLambda extends LambdaBase implements Function2 {

    public final ComposeModifier modifier;
    public final int changed;
    public final int defaults;

    public ModifierContentRestartLambda(ComposeModifier composeModifier, int changed, int defaults) {
        super(2);
        this.modifier = composeModifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing 1 sets the force bit, so the restarted render is not skipped, while the captured
        // default bits are kept.
        ModifierContent.render(this.modifier, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
