/*
 * Calls AuthRetryHelper.render again with the captured content, modifier, seed and defaults mask
 * when Compose restarts the group, passing on the composer it is handed.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda5 extends Lambda implements Function2 {
    public final SessionOwner $content;
    public final Modifier $modifier;
    public final long $seed;
    public final int $$changed;
    public final int $i;

    /**
     * The seed is kept as a raw long and handed back to render unchanged.
     */
    public ContentLambda5(SessionOwner sessionOwner, Modifier composeModifier, long seed, int changed, int defaults) {
        super(2);
        this.$content = sessionOwner;
        this.$modifier = composeModifier;
        this.$seed = seed;
        this.$$changed = changed;
        this.$i = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored changed flags get their lowest bit ORed in before updateChangedFlags adjusts
        // them, while the defaults mask is passed through as captured.
        AuthRetryHelper.render(this.$content, this.$modifier, this.$seed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$i);
        return Unit.INSTANCE;
    }
}
