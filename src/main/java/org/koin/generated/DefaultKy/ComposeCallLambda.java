package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.ComposerHandle;
import unnamed.LambdaBase;

/**
 * Calls StatusLabelBlock.render again with the captured arguments and the composer passed in.
 */
public final class ComposeCallLambda extends LambdaBase implements Function2 {
    public final String tag;
    public final ComposeModifier content;
    public final long seed;
    public final int flags;
    public final int changed;
    public final int mask;

    public ComposeCallLambda(String tag, ComposeModifier content, long seed, int flags, int changed, int mask) {
        this.tag = tag;
        this.content = content;
        this.seed = seed;
        this.flags = flags;
        this.changed = changed;
        this.mask = mask;
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Number) changedArg).intValue();
        StatusLabelBlock.render(this.tag, this.content, this.seed, this.flags, composer,
                ChangedFlags.updateChangedFlags(this.changed | 1), this.mask);
        return Unit.INSTANCE;
    }
}
