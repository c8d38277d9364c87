package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.TextAlign;
import unnamed.LambdaBase;
import unnamed.Composer;
import unnamed.ComposeModifier;

/**
 * Restart lambda holding every argument of one TextComponents2.render call, so the composer can
 * run that call again with the same values.
 */
public final class ContentRenderer2 extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final long color;
    public final int changedFlags;
    public final Function1 onChange;
    public final String text;
    public final ComposeModifier modifier;
    public final TextAlign textAlign;

    public ContentRenderer2(String str, ComposeModifier composeModifier, TextAlign textAlign, long j, boolean z, Function1 function1, int i, int i2) {
        super(2);
        this.text = str;
        this.modifier = composeModifier;
        this.textAlign = textAlign;
        this.color = j;
        this.enabled = z;
        this.onChange = function1;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second invoke argument is ignored. The stored changed flags get bit 1 set and pass
        // through updateChangedFlags before the call.
        TextComponents2.render(this.text, this.modifier, this.textAlign, this.color, this.enabled, this.onChange, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
