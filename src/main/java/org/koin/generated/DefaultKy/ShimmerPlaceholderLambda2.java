/*
 * Shared item content that draws a spacer filling all available size with the shimmer effect,
 * unless Compose reports the group can be skipped.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import sid.sdk.ui.utils.extensions.ModifierExtensionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import unnamed.ItemScope;
import kotlin.jvm.internal.Lambda;
import unnamed.ComposableCalls;
import unnamed.SizeModifiers;

public final class ShimmerPlaceholderLambda2 extends Lambda implements Function3 {
    public static final ShimmerPlaceholderLambda2 INSTANCE = new ShimmerPlaceholderLambda2();

    public ShimmerPlaceholderLambda2() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope itemScope = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // A null ItemScope throws NullPointerException before any drawing.
        itemScope.getClass();
        ComposerImpl composerImpl;
        // The spacer is skipped only when the flags masked with 81 equal 16 and the composer is
        // skipping; for example flags 16 with a skipping composer skip, while flags 0 always draw.
        if ((intValue & 81) != 16 || !(composerImpl = (ComposerImpl) composer).isSkipping()) {
            ComposableCalls.spacer(composer, ModifierExtensionsKt.shimmerEffect(SizeModifiers.fillMaxSize));
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
