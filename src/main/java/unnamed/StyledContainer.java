/*
 * Provides a content color and a merged text style to composable content. It also offers two
 * modifier helpers that apply a layer with fixed flags. Container records which inputs changed in
 * a bitmask, skips its body when nothing changed, and registers a restart callback that reruns it
 * with the same arguments.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public abstract class StyledContainer {
    public static final void Container(long j, TextStyle2 style, ComposableContent composableContent, Composer composer, int i) {
        int i2;
        int styleBits;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-684938728);
        // A changed input sets the higher value of its slot: 4 rather than 2 for the color, and 32
        // rather than 16 for the style.
        if (composerImpl.changed(j)) {
            i2 = 4;
        } else {
            i2 = 2;
        }
        int i3 = i2 | i;
        if (composerImpl.changed(style)) {
            styleBits = 32;
        } else {
            styleBits = 16;
        }
        int i4 = i3 | styleBits;
        // Masking with 147 keeps the three parameter slots and bit 0. The value 146 means all
        // three parameters report unchanged; in any other case the content is composed.
        if (composerImpl.shouldCompose(i4 & 1, (i4 & 147) != 146)) {
            ProvidedValue[] providedValueArr = new ProvidedValue[2];
            StaticProvidableValue staticProvidableValue = ChipKt.LocalTextStyle;
            // The caller's style is merged onto the current text style rather than replacing it.
            TextStyle2 textStyle23 = ((TextStyle2) composerImpl.consume(staticProvidableValue)).merge(style);
            providedValueArr[0] = ColorProviders.LOCAL.provides(new ColorUtils(j));
            providedValueArr[1] = staticProvidableValue.provides(textStyle23);
            ProvidersKt.provideAll(providedValueArr, composableContent, composerImpl, 56);
        } else {
            composerImpl.skipCurrentGroup();
        }
        ItemKey endRestart = composerImpl.endRestart();
        if (endRestart != null) {
            // The restart callback captures the original i, not the computed mask, so a rerun
            // recomputes the change bits.
            ContainerUpdate containerUpdate = new ContainerUpdate(j, style, composableContent, i);
            endRestart.updateScope = containerUpdate;
        }
    }

    public static final Modifier withShape(Modifier composeModifier, Shape shape) {
        return ModifierFactory.applyLayer(composeModifier, 0.0f, 0.0f, shape, 518143);
    }

    public static final Modifier withDefaults(Modifier composeModifier) {
        return ModifierFactory.applyLayer(composeModifier, 0.0f, 0.0f, null, 520191);
    }
}
