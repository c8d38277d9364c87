/*
 * Restart callback that calls TabItemScreen.TabItem again with the captured tab item, modifier,
 * long value, context and content lambda, plus the Composer given to invoke.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.CoroutineContext3;
import kotlin.jvm.internal.Lambda;

public final class TabItemLambda extends Lambda implements Function2 {

    public final TabItem tabItem;
    public final Modifier modifier;
    public final long value;
    public final CoroutineContext3 context;
    public final Function2 content;
    /**
     * Only one flag word is captured; invoke ORs in the lowest bit and normalizes it with
     * updateChangedFlags before the call.
     */
    public final int changed;

    public TabItemLambda(TabItem tabItem, Modifier composeModifier, long j, CoroutineContext3 coroutineContext, Function2 function2, int i) {
        super(2);
        this.tabItem = tabItem;
        this.modifier = composeModifier;
        this.value = j;
        this.context = coroutineContext;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Number) i).intValue();
        TabItemScreen.TabItem(this.tabItem, this.modifier, this.value, this.context, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
