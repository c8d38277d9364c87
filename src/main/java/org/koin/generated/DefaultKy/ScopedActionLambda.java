/*
 * Replays ScopedActionRunner.runScoped with the seven values captured at construction, as the
 * two-argument function Compose calls with a Composer and a boxed int.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScopedActionLambda extends Lambda implements Function2 {

    public final Modifier scope;

    public final String key;

    public final String animKey;

    public final long dirty;

    public final String initialPulse;

    public final Click initialFocus;

    public final Function1 content;

    public final int changed;

    public final int defaultMask;

    public ScopedActionLambda(Modifier scope, String key, String animKey, long dirty, String initialPulse, Click initialFocus, Function1 content, int changed, int defaultMask) {
        super(2);
        this.scope = scope;
        this.key = key;
        this.animKey = animKey;
        this.dirty = dirty;
        this.initialPulse = initialPulse;
        this.initialFocus = initialFocus;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The boxed int is unboxed and ignored. The long field named dirty goes in as the fourth
        // argument, and changed is passed with bit 0 forced on through updateChangedFlags.
        // defaultMask is forwarded unchanged as the last argument.
        ScopedActionRunner.runScoped(this.scope, this.key, this.animKey, this.dirty, this.initialPulse, this.initialFocus, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
