/*
 * A stateless three-argument composable body that fills its placeholder scope with a full-size Box
 * carrying the shimmer modifier, unless Compose reports it can skip.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import sid.sdk.ui.utils.extensions.ModifierExtensionsKt;

import unnamed.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.PlaceholderScope;
import unnamed.SizeModifiers;

public final class ShimmerPlaceholderLambda extends Lambda implements Function3 {
    /**
     * Captures no state, so one shared instance serves every caller.
     */
    public static final ShimmerPlaceholderLambda INSTANCE = new ShimmerPlaceholderLambda();

    public ShimmerPlaceholderLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        PlaceholderScope scope = (PlaceholderScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        scope.getClass();
        ComposerImpl composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 0x51) == 16 && (composerImpl = (ComposerImpl) composer).skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            BoxKt.Box(composer, ModifierExtensionsKt.shimmerEffect(SizeModifiers.fillMaxSize));
        }
        return Unit.INSTANCE;
    }
}
