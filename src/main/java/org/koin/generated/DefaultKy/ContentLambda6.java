/*
 * Captures every argument of one ScreenContent.render call so Compose can run it again. Invoking
 * it with a Composer calls render with the same nine callbacks and modifier. Bit 1 is set on the
 * stored flags word, which then goes through updateChangedFlags. extraFlags is passed through
 * unchanged.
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

public final class ContentLambda6 extends Lambda implements Function2 {
    public final Function0 firstCallback;
    /**
     * Holds the Modifier argument, which goes second to render despite the field name.
     */
    public final Modifier state;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    /**
     * The two Function1 values sit between the fourth and fifth Function0 in render's parameter
     * list.
     */
    public final Function1 mapper;
    public final Function1 formatter;
    public final Function0 fifthCallback;
    public final Function0 sixthCallback;
    /**
     * Stored as first received and adjusted again on every re-run, so the stored value never
     * changes.
     */
    public final int flags;
    public final int extraFlags;

    public ContentLambda6(Function0 firstCallback, Modifier modifier, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function1 mapper, Function1 formatter, Function0 fifthCallback, Function0 sixthCallback, int flags, int extraFlags) {
        super(2);
        this.firstCallback = firstCallback;
        this.state = modifier;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.mapper = mapper;
        this.formatter = formatter;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number)changedArg).intValue();
        // Argument order must match render exactly; swapping two Function0 callbacks would still
        // compile but wire the wrong actions.
        ScreenContent.render(this.firstCallback, this.state, this.secondCallback, this.thirdCallback, this.fourthCallback, this.mapper, this.formatter, this.fifthCallback, this.sixthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
