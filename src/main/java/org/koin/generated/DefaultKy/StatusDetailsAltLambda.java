/*
 * Restart callback for a composable. It captures every argument of one
 * LoadingStatusContent.StatusDetailsAlt call. When Compose invokes it with a Composer and an int,
 * it calls StatusDetailsAlt again with the same captured values and that Composer, then returns
 * Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.CoroutineContext3;
import kotlin.jvm.internal.Lambda;

public final class StatusDetailsAltLambda extends Lambda implements Function2 {

    public final String first;
    public final String second;
    public final String third;
    public final Click click;
    public final boolean flag;
    public final long value1;
    public final long value2;
    public final long value3;
    public final CoroutineContext3 coroutineContext;
    public final Modifier modifier;
    public final Function1 callback;
    /**
     * First flag word: invoke sets its lowest bit and then normalizes it with updateChangedFlags,
     * while changed2 is normalized without that bit.
     */
    public final int changed;
    public final int changed2;

    /**
     * Parameters arrive in a different order from the fields and from the StatusDetailsAlt call in
     * invoke, so any reordering must be matched argument by argument.
     */
    public StatusDetailsAltLambda(int changed, int changed2, long j, long j2, long j3, Modifier composeModifier, CoroutineContext3 coroutineContext, String str, String str2, String str3, Function1 function1, Click click, boolean z) {
        super(2);
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.click = click;
        this.flag = z;
        this.value1 = j;
        this.value2 = j2;
        this.value3 = j3;
        this.coroutineContext = coroutineContext;
        this.modifier = composeModifier;
        this.callback = function1;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        // The second argument is only read as a Number and its value is discarded; the captured
        // flag words drive the call instead.
        Composer composer = (Composer) obj;
        ((Number) i).intValue();
        LoadingStatusContent.StatusDetailsAlt(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.value1, this.value2, this.value3, composer, this.modifier, this.coroutineContext, this.first, this.second, this.third, this.callback, this.click, this.flag);
        return Unit.INSTANCE;
    }
}
