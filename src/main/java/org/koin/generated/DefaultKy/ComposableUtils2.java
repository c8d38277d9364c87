/*
 * Draws a box of the given color through ContainerComposables.RenderComponent with a fixed style
 * and content. It uses Compose change and default flags so the call can be skipped when neither
 * color nor modifier changed.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ItemKey;
import androidx.compose.ui.Modifier;

public abstract class ComposableUtils2 {
	public static final void RenderBox(int changed, int defaults, long color, Composer composer, Modifier modifier) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-847209246);
		int dirty;
		// Color change bits sit in 0xe. A defaulted color forces 6. If the caller sent no bits,
		// the composer compares the color and records 4 when it changed or 2 when it did not.
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composerImpl.changed(color) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int modifierDefault = defaults & 2;
		Modifier actualModifier;
		if (modifierDefault != 0) {
			dirty |= 0x30;
			actualModifier = modifier;
		} else if ((changed & 0x70) == 0) {
			actualModifier = modifier;
			dirty |= composerImpl.changed(modifier) ? 32 : 16;
		} else {
			actualModifier = modifier;
		}
		// Skip when nothing changed and the composer allows skipping.
		if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
			// For example, an unchanged color gives 2 and an unchanged modifier gives 16, so dirty
			// & 0x5b is 18.
			composerImpl.skipToGroupEnd();
		} else {
			actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
			// The shifts swap the two bit slots, because RenderComponent takes the modifier first
			// and the color second.
			ContainerComposables.RenderComponent(actualModifier, color, ContainerDefaults.style, 0.0F, null, null, null, null, ContainerContent.content, composerImpl,
					dirty >> 3 & 0xe | 0x6000180 | dirty << 3 & 0x70, 248);
		}
		ItemKey scope = composerImpl.endRestartGroup();
		if (scope == null) {
			return;
		}
		// A non-null scope gets a lambda that reruns RenderBox with the same flags, color and
		// resolved modifier.
		scope.block = new RenderBoxRestartLambda(changed, defaults, color, actualModifier);
	}
}
