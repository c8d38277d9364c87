/*
 * Compose content lambda that fills the available space with a surface using the default themed
 * color on a rectangle shape, and places the held content inside it through a ContentLambda passed
 * as a composable lambda.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Backgrounds;
import unnamed.BaseShapes;
import unnamed.ColorUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.Modifiers;
import unnamed.ShapeSpec;
import unnamed.TextInputIconHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ComposableContentLambda extends Lambda implements Function2 {
    public final ContentHolder content;

    public ComposableContentLambda(ContentHolder contentHolder) {
        super(2);
        this.content = contentHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ComposerImpl composerImpl;
        // When the change flags report no changed inputs and the composer is skipping, the group
        // is skipped so the surface is not rebuilt on recomposition.
        if ((((Number) p2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) $composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The color is resolved through the composer, so it follows the current theme each
            // time the body runs.
            long j$iv = ColorsKt.resolveColor(ColorUtils.DEFAULT, $composer);
            ShapeSpec shape = BaseShapes.rectangle;
            SurfaceKt.surface(Backgrounds.background(Modifiers.fillMax, j$iv, shape), 0L, DimenTokens.shape, true, 0L, TextInputIconHelper.composableLambda($composer, 1243417519, new ContentLambda(this.content)), $composer, 200064, 18);
        }
        return Unit.INSTANCE;
    }
}
