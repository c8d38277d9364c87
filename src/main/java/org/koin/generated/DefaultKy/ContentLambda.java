package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposeModifier;
import unnamed.LambdaBase;

public final class ContentLambda extends LambdaBase implements Function2 {
    public final String title;
    public final ComposeModifier modifier;
    public final int count;
    public final int flags;

    public ContentLambda(String title, ComposeModifier modifier, int count, int flags) {
        super(2);
        this.title = title;
        this.modifier = modifier;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is read as a number and then ignored. Instead, the captured count is
        // passed on with its low bit set, so 4 becomes 5.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        StatusLabelBlock.statusLabel(this.title, this.modifier, composer, ChangedFlags.update(this.count | 1), this.flags);
        return Unit.INSTANCE;
    }
}
