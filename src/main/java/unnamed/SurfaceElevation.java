/*
 * Compose surfaces that track cumulative elevation. Each surface reads LocalContentElevation, adds
 * its own elevation, and provides that sum and its content color to its content through a
 * composable lambda. withShadow and elevatedColor are standalone helpers for a surface's drawing
 * modifier and its elevation-tinted color.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * Surface helpers that provide the content color and the accumulated content elevation
 * to their content, plus the modifier and color used to draw an elevated surface.
 */
public abstract class SurfaceElevation {
    /**
     * Elevation provided to content and read back as a Dimension, so nested surfaces add up.
     */
    public static final StaticProvidableValue LocalContentElevation;

    /**
     * Bits of $default select defaults: 2 gives shape tgc.a and 32 gives elevation 0, so $default
     * 34 applies both.
     */
    public static final void drawSurface(Modifier modifier, Shape shape, long color, long contentColor, float elevation, ComposableContent content, Composer composer, int $changed, int $default) {
        int i = $default;
        Shape shape2 = (2 & i) != 0 ? tgc.a : shape;
        float elevation2 = (32 & i) != 0 ? 0.0F : elevation;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Two values are provided at once: the content color and the summed elevation.
        ProvidedValue[] composables = new ProvidedValue[2];
        StaticProvidableValue localElevation = LocalContentElevation;
        // Adds this surface's elevation to the parent's, so nested content sees the sum.
        float newElevation = ((Dimension) composerImpl.consume(localElevation)).value + elevation2;
        composables[0] = ColorLocals.LocalContentColor.provides(new ColorUtils(contentColor));
        composables[1] = localElevation.provides(new Dimension(newElevation));
        // The content lambda receives both the summed elevation and the surface's own elevation,
        // along with the defaulted shape.
        ProvidersKt.provideAll(composables, TextInputIconHelper.composableLambda(421772006, new ContentLambda4(modifier, shape2, color, newElevation, elevation2, content), composerImpl), composerImpl, 56);
    }

    /**
     * Defaults by $default bit: 4 makes clickable true, 32 derives contentColor from color via
     * contentColorFor, 64 and 128 zero the two elevations, and 512 clears interactionSource so
     * that one is created below.
     */
    public static final void drawSurfaceOverlay(Function0 backHandler, Modifier modifier, boolean clickable, Shape shape, long color, long contentColor, float elevation, float tonalElevation, ReminderSyncAction interactionSource, ComposableContent content, Composer $composer, int $changed, int $default) {
        int i = $default;
        boolean clickable2 = (4 & i) != 0 ? true : clickable;
        if ((32 & i) != 0) {
            contentColor = ElevationLocals.contentColorFor(color, $composer);
        }
        if ((64 & i) != 0) {
            elevation = 0.0F;
        }
        if ((128 & i) != 0) {
            tonalElevation = 0.0F;
        }
        if ((512 & i) != 0) {
            interactionSource = null;
        }

        if (interactionSource == null) {
            // Remember a newly created interaction source across recompositions
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            composerImpl.startReplaceGroup(-1701037204);
            Object remembered = composerImpl.rememberedValue();
            ReminderSyncAction created = (ReminderSyncAction) (remembered == Composer.Companion.getEmpty() ? BuilderUtils.createState(composerImpl) : remembered);
            composerImpl.endReplaceGroup();
            interactionSource = created;
        } else {
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            // This branch opens an empty replace group under a different key, so each branch is
            // recorded as its own group.
            composerImpl.startReplaceGroup(2023337163);
            composerImpl.endReplaceGroup();
        }

        ProvidedValue[] composables = new ProvidedValue[2];
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        StaticProvidableValue localElevation = LocalContentElevation;
        // Only elevation is added to the local; tonalElevation goes to the content instead. For
        // example, a parent sum of 2 and an elevation of 4 provide 6.
        float newElevation = ((Dimension) composerImpl.consume(localElevation)).value + elevation;
        composables[0] = ColorLocals.LocalContentColor.provides(new ColorUtils(contentColor));
        composables[1] = localElevation.provides(new Dimension(newElevation));
        ProvidersKt.provideAll(composables, TextInputIconHelper.composableLambda(849208527, new SurfaceOverlayContent(newElevation, tonalElevation, color, content, modifier, interactionSource, shape, backHandler, clickable2), composerImpl), composerImpl, 56);
    }

    /**
     * Adds the shadow only for positive elevation, then the background in color, then clips to
     * shape, using the same shape for all three.
     */
    public static final Modifier withShadow(Modifier $this$withShadow, Shape shape, long color, float elevation) {
        Modifier shadowModifier = ModifierDefaults.EMPTY;
        return GeometryApplies.clip(DrawModifiers.drawBackground($this$withShadow.then(elevation > 0.0F ? ShadowDefaults.shadow(0.0F, 0.0F, 0.0F, 0.0F, elevation, shape, 124895) : shadowModifier).then(shadowModifier), color, shape), shape);
    }

    /**
     * Returns color unchanged unless it equals the theme surface color and the overlay is enabled;
     * at zero elevation the plain surface color is returned.
     */
    public static final long elevatedColor(long color, float elevation, ComposerImpl $composer) {
        x72 colors = (x72) $composer.consume(ElevationLocals.LocalThemeColors);
        boolean elevationOverlayEnabled = (Boolean) $composer.consume(ElevationLocals.LocalElevationOverlayEnabled);
        long surfaceColor = colors.surfaceColor;
        if (ColorUtils.isSameColor(color, surfaceColor) && elevationOverlayEnabled) {
            if (Dimension.isSameDp(elevation, 0.0F)) {
                return surfaceColor;
            }
            // alpha grows with the log of elevation: 1 gives about 0.051 and 4 about 0.092; the
            // tint at that alpha is composited over the surface color.
            float alpha = ((float) Math.log(elevation + 1.0F) * 4.5F + 2.0F) / 100.0F;
            color = ColorOps.compositeOver(ColorUtils.withAlpha(colors.tintColor, alpha), surfaceColor);
        }
        return color;
    }

    static {
        // Default for LocalContentElevation, built by LazyInitializer(9); consumers cast it to
        // Dimension.
        LazyInitializer defaultElevation = new LazyInitializer(9);
        LocalContentElevation = new StaticProvidableValue(defaultElevation);
    }
}
