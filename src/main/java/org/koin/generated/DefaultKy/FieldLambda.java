/*
 * Restart function for FieldContent.render. It stores three callbacks, a modifier, a mapper and
 * two flag words, and each invoke with a Composer calls render again with them. Bit 1 is set on
 * the flags word before updateChangedFlags, and extraFlags is forwarded unchanged.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class FieldLambda extends Lambda implements Function2 {
    public final Function0 firstCallback;
    public final Modifier state;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function1 mapper;
    public final int flags;
    public final int extraFlags;

    public FieldLambda(Function0 firstCallback, Modifier modifier, Function0 secondCallback, Function0 thirdCallback, Function1 mapper, int flags, int extraFlags) {
        super(2);
        this.firstCallback = firstCallback;
        this.state = modifier;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.mapper = mapper;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number)changedArg).intValue();
        // Argument order must match FieldContent.render; swapping the Function0 callbacks would
        // compile but change behaviour, and the incoming changed value is replaced by the stored
        // flags.
        FieldContent.render(this.firstCallback, this.state, this.secondCallback, this.thirdCallback, this.mapper, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
