/*
 * Builds a themed card surface whose shape, colors and elevation come from its parameters, with
 * theme defaults for any omitted ones. The function follows the Compose restart-group protocol: it
 * packs per-parameter change state into $dirty, and skips the body when nothing changed. Otherwise
 * it resolves defaults, derives a shape and a four-color palette, and hands the content lambda to
 * CardSurface.draw. At the end it registers a ThemedContentLambda so a later recomposition
 * re-enters with the same arguments. A static block builds four bottom-bar entries with separate
 * Click handlers when the class initializes.
 */
package org.koin.generated.DefaultKy;

import unnamed.Arrays2;
import unnamed.CardSurface;
import unnamed.ColorMath;
import unnamed.ColorPalette;
import unnamed.ColorScheme;
import unnamed.ColorSchemes;
import unnamed.ColorToken;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.CornerShape;
import unnamed.CornerSize;
import unnamed.Dimension;
import unnamed.ElevationDefaults;
import unnamed.ElevationSet;
import kotlin.jvm.functions.Function3;
import unnamed.ItemKey;
import unnamed.Shapes;
import unnamed.TextInputIconHelper;

public abstract class BottomBar {
    // Bottom bar entries; the resulting list is not kept.
    static {
        // Each entry gets its own new Click, so no handler instance is shared between entries.
        BottomBarItem[] items = new BottomBarItem[4];
        Click realEstateClick = new Click();
        items[0] = new BottomBarItem("Недвижимость", "https://vk.com/sticker/1-6157-512", realEstateClick);
        Click paymentClick = new Click();
        items[1] = new BottomBarItem("Оплата", "https://vk.com/sticker/1-6157-512", paymentClick);
        Click favoritesClick = new Click();
        items[2] = new BottomBarItem("Избранное", "https://vk.com/sticker/1-6157-512", favoritesClick);
        Click cartClick = new Click();
        items[3] = new BottomBarItem("Корзина", "https://vk.com/sticker/1-6157-512", cartClick);
        Arrays2.listOf(items);
    }

    /**
     * Bit i of defaults marks parameter i as omitted (modifier 1, color 2, tonalElevation 4, …
     * content 256). Each parameter owns a three-bit slot in changed and $dirty, starting at bit 1
     * (modifier 14, color 112, …).
     */
    public static final void BottomBar(Modifier modifier, long color, float tonalElevation, float size, Dimension height, Dimension width, Dimension elevation, Dimension padding7, Function3 content, Composer composer, int changed, int defaults) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-476611052);
        int $dirty;
        // An omitted modifier is marked 6, setting both the "same" and "changed" bits. A slot the
        // caller already filled is kept as is. Otherwise the composer compares the value: 4 means
        // changed, 2 means same.
        if ((defaults & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            $dirty = ($composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 112) == 0) {
            // An omitted color is not compared and is recorded as "same" (16), because its real
            // value is only resolved below.
            $dirty |= (defaults & 2) == 0 && $composer.changed(color) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 896) == 0) {
            $dirty |= $composer.changed(tonalElevation) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            $dirty |= $composer.changed(size) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            $dirty |= $composer.changed(height) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            $dirty |= $composer.changed(width) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            $dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            $dirty |= $composer.changed(elevation) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            $dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            $dirty |= $composer.changed(padding7) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            $dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            // The content lambda is compared by instance identity through changedInstance, not by
            // equality.
            $dirty |= $composer.changedInstance(content) ? 67108864 : 33554432;
        }
        // The mask keeps, in each of the nine slots, the "same" bit (2, 16, 128, …) and the slot's
        // top bit. Skipping therefore needs every slot to report "same" with its top bit clear.
        // For example, a defaulted modifier (6) still passes, since 6 & 10 == 2.
        if (($dirty & 0xb6db6db) == 38347922 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // When bit 0 of changed is set and defaults are still valid, the default expressions
            // are not re-run and the passed-in values stand. The color slot is still cleared for a
            // defaulted color.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    $dirty &= ~112;
                }
            } else {
                // Omitted corner dimensions become null, which selects the uniform rounded shape
                // below.
                if ((defaults & 1) != 0) {
                    modifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    color = ThemeColors.resolve(ColorUtils.defaultColor, $composer);
                    $dirty &= ~112;
                }
                if ((defaults & 4) != 0) {
                    tonalElevation = Dimens.defaultRadius;
                }
                if ((defaults & 8) != 0) {
                    size = Dimens.defaultElevation;
                }
                if ((defaults & 16) != 0) {
                    height = null;
                }
                if ((defaults & 32) != 0) {
                    width = null;
                }
                if ((defaults & 64) != 0) {
                    elevation = null;
                }
                if ((defaults & 128) != 0) {
                    padding7 = null;
                }
            }
            $composer.endDefaults();
            CornerShape shape;
            // With no per-corner dimension, every corner uses tonalElevation through
            // Shapes.rounded. Otherwise each missing corner falls back to Dimens.defaultCorner.
            // Example: height 8 alone gives corners 8, default, default, default. The constructor
            // takes height, width, padding7, elevation in that order.
            if (height == null && width == null && elevation == null && padding7 == null) {
                shape = Shapes.rounded(tonalElevation);
            } else {
                float shapeBottom3dpOrDim = height != null ? height.value : Dimens.defaultCorner;
                float shapeTopEnd3dpOrDim = width != null ? width.value : Dimens.defaultCorner;
                float shapeTopStart3dpOrDim = elevation != null ? elevation.value : Dimens.defaultCorner;
                float shapeBottomDimOr2 = padding7 != null ? padding7.value : Dimens.defaultCorner;
                CornerShape shape2 = Shapes.defaultShape;
                shape = new CornerShape(new CornerSize(shapeBottom3dpOrDim), new CornerSize(shapeTopEnd3dpOrDim), new CornerSize(shapeBottomDimOr2), new CornerSize(shapeTopStart3dpOrDim));
            }
            // The content color is derived from the container color. A copy at 0.38 alpha fills
            // the fourth palette slot.
            long colorVs = ColorSchemes.contentColorFor(color, $composer);
            long colorValue3 = ColorUtils.withAlpha(colorVs, 0.38F);
            ColorScheme scheme = (ColorScheme) $composer.consume(ColorSchemes.LocalColorScheme);
            ColorPalette buttonColors2 = scheme.cardColors;
            // The fallback palette is built from scheme tokens only once, then cached on the
            // scheme's cardColors so later calls reuse it.
            if (buttonColors2 == null) {
                ColorToken containerToken = ColorTokens.containerToken;
                buttonColors2 = new ColorPalette(ColorSchemes.fromToken(scheme, containerToken), ColorSchemes.onColorFor(scheme, ColorSchemes.fromToken(scheme, containerToken)), ColorMath.compositeOver(ColorUtils.withAlpha(ColorSchemes.fromToken(scheme, ColorTokens.disabledToken), ColorTokens.disabledAlpha), ColorSchemes.fromToken(scheme, containerToken)), ColorUtils.withAlpha(ColorSchemes.onColorFor(scheme, ColorSchemes.fromToken(scheme, containerToken)), 0.38F));
                scheme.cardColors = buttonColors2;
            }
            // Any value equal to 16L is replaced by the matching cached palette entry. The first
            // and third slots both take color.
            long buttonColors3 = color != 16L ? color : buttonColors2.primary;
            long buttonColors4 = colorVs != 16L ? colorVs : buttonColors2.secondary;
            long buttonColors5 = color != 16L ? color : buttonColors2.tertiary;
            long buttonColors6 = colorValue3 != 16L ? colorValue3 : buttonColors2.quaternary;
            ColorPalette buttonColors3From = new ColorPalette(buttonColors3, buttonColors4, buttonColors5, buttonColors6);
            // Every elevation state uses the same value.
            float defaultElevation = (0 & 1) != 0 ? ElevationDefaults.defaultLevel : size;
            float pressedElevation = (0 & 2) != 0 ? ElevationDefaults.pressedLevel : size;
            float focusedElevation = (0 & 4) != 0 ? ElevationDefaults.focusedLevel : size;
            float hoveredElevation = (0 & 8) != 0 ? ElevationDefaults.hoveredLevel : size;
            float draggedElevation = (0 & 16) != 0 ? ElevationDefaults.draggedLevel : size;
            float disabledElevation = (0 & 32) != 0 ? ElevationDefaults.disabledLevel : size;
            // The content is wrapped in a keyed composable lambda that captures $dirty. Only the
            // modifier's slot (& 14) is forwarded, combined with a fixed flag.
            CardSurface.draw(modifier, shape, buttonColors3From, new ElevationSet(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation), TextInputIconHelper.composableLambda($composer, 1541169401, new SkippableComposableLambda(content, $dirty)), $composer, ($dirty & 14) | 24576);
        }
        // endRestartGroup returns null when no restart scope is needed, so no recompose callback
        // is set.
        ItemKey endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The callback captures the parameters after defaults were applied, plus the original
        // changed and defaults masks.
        endRestartGroup.onRecompose = new ThemedContentLambda(modifier, color, tonalElevation, size, height, width, elevation, padding7, content, changed, defaults);
    }

}
