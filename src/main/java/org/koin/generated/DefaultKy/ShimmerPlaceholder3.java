package org.koin.generated.DefaultKy;

import kotlin.Unit;

import sid.sdk.ui.utils.extensions.ModifierExtensionsKt;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import unnamed.ContentScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.ShimmerBox;
import unnamed.SizeModifiers;

/**
 * Рисует ShimmerBox с эффектом shimmerEffect.
 * Если флаги показывают, что перерисовка не нужна и композиция пропускается, группа пропускается.
 */
public final class ShimmerPlaceholder3 extends Lambda implements Function3 {

    /**
     * Stateless, so a single shared instance is reused.
     */
    public static final ShimmerPlaceholder3 INSTANCE = new ShimmerPlaceholder3();

    public ShimmerPlaceholder3() {
        super(3);
    }

    @Override
    public Object invoke(
            Object receiver,
            Object composer,
            Object changedFlags) {
        ContentScope scope = (ContentScope) receiver;
        Composer target = (Composer) composer;
        int flags = ((Number) changedFlags).intValue();

        // A null receiver scope throws NullPointerException before any drawing.
        scope.getClass();
        // Drawing is left out only when this mask test matches and the composer also reports
        // skipping. Otherwise the shimmer is drawn even if the mask matches.
        if ((flags & 0x51) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) target;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        ShimmerBox.render(
                target,
                ModifierExtensionsKt.shimmerEffect(SizeModifiers.fillMaxSize));

        return Unit.INSTANCE;
    }
}
