/*
 * Renders a text chip in two composable steps: Chip substitutes defaults for omitted parameters
 * and forwards to ChipText, which resolves the text color, merges it into the style and hands
 * everything to TextRenderer.render. Both functions give each parameter a three-bit field in their
 * flag words ($changed, then $dirty), with text at bits 1–3, modifier at 4–6 and so on. When a
 * field's two low check bits are clear, the composer is asked and the field gets 4 if the value
 * changed, 2 if not. From these fields and the low force bit, the body either runs or is skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public abstract class ChipKt {
    /**
     * Supplies the style that Chip reads through $composer.consume when the caller omits style,
     * that is, when $default has bit 0x10000.
     */
    public static final CompositionLocal LocalTextStyle = new CompositionLocal(new LazyInitializer(11));

    /**
     * $default holds one bit per parameter position the caller left out, for example 2 for
     * modifier, 4 for containerColor and 0x10000 for style.
     */
    public static final void Chip(String text, Modifier modifier, long containerColor, long contentColor,
            LocationSource icon, long iconColor, FontFamily fontFamily, long autoSize, int autoSizeMinTextSize,
            boolean autoSizeMaxTextSize, int autoSizePresetGranularity, int action, Function1 onClick,
            TextStyle2 style, Composer composer, int $changed, int $dirty, int $default) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-2055108902);
        int dirty;
        // Example: with $changed 0, a new text gives dirty 4 and an equal text gives dirty 2; when
        // the caller already set bits 1–2, the composer is not asked.
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int modifierDefault = $default & 2;
        // An omitted parameter gets both check bits of its field set (0x30 here), so the composer
        // is never asked about a value that the default will replace.
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        int containerColorDefault = $default & 4;
        if (containerColorDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= $composer.changed(containerColor) ? 256 : 128;
        }
        int contentColorDefault = $default & 8;
        if (contentColorDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= $composer.changed(contentColor) ? 2048 : 1024;
        }
        // Slots with no check of their own get fixed bit patterns (0x6000 here, 0x6d80000 below),
        // so their fields hold constant values in the skip test.
        int dirtyIcon = dirty | 0x6000;
        int iconDefault = $default & 0x20;
        LocationSource icon1 = icon;
        if (iconDefault != 0) {
            dirtyIcon = dirty | 0x36000;
        } else if (($changed & 0x30000) == 0) {
            dirtyIcon |= $composer.changed(icon) ? 131072 : 65536;
        }
        int dirtyFont = dirtyIcon | 0x6d80000;
        int fontFamilyDefault = $default & 0x200;
        FontFamily fontFamily1 = fontFamily;
        if (fontFamilyDefault != 0) {
            dirtyFont = dirtyIcon | 0x36d80000;
        } else if ((0x30000000 & $changed) == 0) {
            dirtyFont |= $composer.changed(fontFamily) ? 536870912 : 268435456;
        }
        // $dirty carries the second run of fields, starting again at bit 1; its first slot is
        // always set to 6.
        int dirty1 = $dirty | 6;
        int minTextSizeDefault = $default & 0x800;
        if (minTextSizeDefault != 0) {
            dirty1 = $dirty | 0x36;
        } else if (($dirty & 0x30) == 0) {
            dirty1 |= $composer.d(autoSizeMinTextSize) ? 32 : 16;
        }
        int dirtyMaxSize = dirty1 | 0x180;
        int granularityDefault = $default & 0x2000;
        int dirtyGranularity;
        if (granularityDefault != 0) {
            dirtyGranularity = dirty1 | 0xd80;
        } else {
            dirtyGranularity = ($dirty & 0xc00) == 0
                    ? dirtyMaxSize | ($composer.d(autoSizePresetGranularity) ? 2048 : 1024)
                    : dirtyMaxSize;
        }
        int dirtyAction = dirtyGranularity | 0x6000;
        int onClickDefault = $default & 0x8000;
        if (onClickDefault != 0) {
            dirtyAction = dirtyGranularity | 0x36000;
        } else if (($dirty & 0x30000) == 0) {
            dirtyAction |= $composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // style is compared only when it was passed; an omitted style gets 524288, the same-value
        // pattern for this field, because its real value is read from LocalTextStyle later.
        int dirtyStyle = ($dirty & 0x180000) == 0
                ? dirtyAction | (($default & 0x10000) == 0 && $composer.changed(style) ? 1048576 : 524288)
                : dirtyAction;
        int action1 = 1;
        Modifier modifier1;
        Function1 onClick1;
        TextStyle2 style1;
        // shouldExecute receives whether either masked word differs from its fixed pattern,
        // together with the force bit dirtyFont & 1; when it returns false, the else branch skips
        // to the group end and keeps the caller's arguments.
        if ($composer.shouldExecute((dirtyFont & 0x12492493) != 306783378 || (dirtyStyle & 0x92493) != 599186, dirtyFont & 1)) {
            $composer.startDefaults();
            // With the force bit set and defaults still valid, the defaults group is skipped and
            // the passed arguments are kept; a defaulted style's field is cleared to zero, so
            // ChipText compares style itself.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 0x10000) != 0) {
                    dirtyStyle &= ~0x380000;
                }
                modifier1 = modifier;
                action1 = action;
                onClick1 = onClick;
                style1 = style;
            } else {
                // Each parameter whose $default bit is set takes its default here; in this branch
                // iconColor, autoSize and autoSizeMaxTextSize take fixed values whatever was
                // passed, and autoSize ends equal to TextUnits.UNSPECIFIED through iconColor.
                modifier1 = modifierDefault != 0 ? DefaultModifier.INSTANCE : modifier;
                containerColor = containerColorDefault != 0 ? ColorUtils.UNSPECIFIED : containerColor;
                if (contentColorDefault != 0) {
                    contentColor = TextUnits.UNSPECIFIED;
                }
                // onClick1 starts as null and takes the passed onClick only when onClick was not
                // defaulted.
                onClick1 = null;
                if (iconDefault != 0) {
                    icon1 = null;
                }
                iconColor = TextUnits.UNSPECIFIED;
                if (fontFamilyDefault != 0) {
                    fontFamily1 = null;
                }
                // An omitted autoSizeMinTextSize becomes 1, and an omitted
                // autoSizePresetGranularity becomes Integer.MAX_VALUE.
                autoSizeMinTextSize = minTextSizeDefault != 0 ? 1 : autoSizeMinTextSize;
                if (granularityDefault != 0) {
                    autoSizePresetGranularity = Integer.MAX_VALUE;
                }
                if (onClickDefault == 0) {
                    onClick1 = onClick;
                }
                if (($default & 0x10000) != 0) {
                    // The style read from LocalTextStyle has its dirty field cleared, so ChipText
                    // compares it rather than trusting the same-value bits set earlier.
                    style1 = (TextStyle2) $composer.consume(LocalTextStyle);
                    dirtyStyle &= ~0x380000;
                } else {
                    style1 = style;
                }
                autoSizeMaxTextSize = true;
                autoSize = iconColor;
            }
            $composer.endDefaults();
            // Fields are moved into ChipText's slot layout. Text, modifier and containerColor keep
            // bits 1–9, and the slot at 0xc00 gets fixed bits. Later fields move up one slot
            // through the shift by 3; for example, contentColor's bits 10–12 become 13–15
            // (0xe000), where ChipText checks contentColor. fontFamily's field at bits 28–30
            // becomes bits 1–3 of ChipText's second word through dirtyFont >> 27 & 0xe.
            int shifted = dirtyFont << 3;
            int shifted1 = dirtyStyle << 3;
            ChipText(text, modifier1, containerColor, contentColor, icon1, iconColor, fontFamily1, autoSize,
                    autoSizeMinTextSize, autoSizeMaxTextSize, autoSizePresetGranularity, action1, onClick1, style1,
                    $composer,
                    dirtyFont & 0xe | 0xc00 | dirtyFont & 0x70 | dirtyFont & 0x380 | shifted & 0xe000
                    | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000 | shifted & 0xe000000
                    | shifted & 0x70000000,
                    shifted1 & 0x380 | (dirtyFont >> 27 & 0xe | shifted1 & 0x70) | shifted1 & 0x1c00
                    | shifted1 & 0xe000 | shifted1 & 0x70000 | shifted1 & 0x380000 | shifted1 & 0x1c00000);
        } else {
            $composer.skipToGroupEnd();
            modifier1 = modifier;
            action1 = action;
            onClick1 = onClick;
            style1 = style;
        }
        // A non-null scope gets a TextFieldLambda holding the resolved values and the three
        // original flag words, so the same call can be run again with them.
        ValuesResolver scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextFieldLambda(text, modifier1, containerColor, contentColor, icon1, iconColor,
                    fontFamily1, autoSize, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizePresetGranularity,
                    action1, onClick1, style1, $changed, $dirty, $default);
        }
    }

    /**
     * ChipText has no $default word, so every parameter arrives already filled in; slots 0xc00,
     * 0x30000, 0xc00000 and 0x30000000 are compared against null rather than against an argument.
     */
    public static final void ChipText(String text, Modifier modifier, long containerColor, long contentColor,
            LocationSource icon, long iconColor, FontFamily fontFamily, long autoSize, int autoSizeMinTextSize,
            boolean autoSizeMaxTextSize, int autoSizePresetGranularity, int action, Function1 onClick,
            TextStyle2 style, Composer composer, int $changed, int $dirty) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1809465675);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changed(containerColor) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(null) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= $composer.changed(contentColor) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            dirty |= $composer.changed(null) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            dirty |= $composer.changed(icon) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            dirty |= $composer.changed(null) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            dirty |= $composer.changed(iconColor) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            dirty |= $composer.changed(null) ? 536870912 : 268435456;
        }
        int dirty1;
        if (($dirty & 6) == 0) {
            dirty1 = ($composer.changed(fontFamily) ? 4 : 2) | $dirty;
        } else {
            dirty1 = $dirty;
        }
        if (($dirty & 0x30) == 0) {
            dirty1 |= $composer.changed(autoSize) ? 32 : 16;
        }
        if (($dirty & 0x180) == 0) {
            dirty1 |= $composer.d(autoSizeMinTextSize) ? 256 : 128;
        }
        if (($dirty & 0xc00) == 0) {
            dirty1 |= $composer.changed(autoSizeMaxTextSize) ? 2048 : 1024;
        }
        if (($dirty & 0x6000) == 0) {
            dirty1 |= $composer.d(autoSizePresetGranularity) ? 16384 : 8192;
        }
        if (($dirty & 0x30000) == 0) {
            dirty1 |= $composer.d(action) ? 131072 : 65536;
        }
        if (($dirty & 0x180000) == 0) {
            dirty1 |= $composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        if (($dirty & 0xc00000) == 0) {
            dirty1 |= $composer.changed(style) ? 8388608 : 4194304;
        }
        // Same skip decision as in Chip, over dirty and the masked dirty1.
        if ($composer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x492493 & dirty1) != 4793490, dirty & 1)) {
            $composer.startDefaults();
            // There are no defaults to compute here, so the forced path and the normal path both
            // go on to the body.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            // The nested replace groups give each color branch its own group, so switching between
            // an explicit and a derived color replaces that part of the composition instead of
            // shifting the slots that follow.
            $composer.startReplaceGroup(-565217106);
            long color;
            if (containerColor != 16L) {
                color = containerColor;
            } else {
                // no explicit color: take the style's, else the ambient content color
                $composer.startReplaceGroup(-565216333);
                long styleColor = style.getColor();
                color = styleColor == 16L
                        ? ((ColorUtils) $composer.consume(ContentColors.LocalContentColor)).value
                        : styleColor;
                $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();
            // A null fontFamily is passed to merge as 0; the explicit or derived color is merged
            // in together with contentColor, icon, iconColor and autoSize.
            TextStyle2 mergedStyle = TextStyle2.merge(style, color, contentColor, icon, iconColor,
                    fontFamily != null ? fontFamily.value : 0, autoSize, 16609104);
            // Flags are repacked for render: text and modifier keep bits 1–6, onClick's field
            // moves from bits 19–21 down to 10–12 to match its fourth position, and the other
            // dirty1 fields move up two slots through the shift by 6.
            int shifted = dirty1 << 6;
            TextRenderer.render(text, modifier, mergedStyle, onClick, autoSizeMinTextSize, autoSizeMaxTextSize,
                    autoSizePresetGranularity, action, $composer,
                    dirty & 0x7e | dirty1 >> 9 & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted
                    | shifted & 0x1c00000 | dirty << 18 & 0x70000000);
        } else {
            $composer.skipToGroupEnd();
        }
        // Unlike Chip, the raw arguments are captured here, because none of them is replaced in
        // this function.
        ValuesResolver scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextContentLambda(text, modifier, containerColor, contentColor, icon, iconColor,
                    fontFamily, autoSize, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizePresetGranularity,
                    action, onClick, style, $changed, $dirty);
        }
    }
}
