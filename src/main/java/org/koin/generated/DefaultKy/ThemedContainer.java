/*
 * Composable that draws a ListItem inside BottomBar, using remembered background and content
 * colors and a content lambda built from the caller's content, title, subtitle and content color.
 * It follows the Compose restart-group protocol. It records which inputs changed, skips the body
 * when nothing changed and skipping is allowed, and registers a restart lambda that replays this
 * call.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ItemKey;
import unnamed.TextInputIconHelper;

public abstract class ThemedContainer {
    public static final void renderContainer(final ListItem layout, final Function2 content, Composer composer, final int i) {
        ComposerImpl composerImplStartRestartGroup = (ComposerImpl) composer;
        composerImplStartRestartGroup.startRestartGroup(-528619643);
        int changed;
        // When layout's change bits (mask 14) are unknown they are computed here: 4 means changed,
        // 2 means unchanged. Content gets the same treatment with 32 and 16 under mask 112.
        if ((i & 14) == 0) {
            changed = (composerImplStartRestartGroup.changed(layout) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 112) == 0) {
            changed |= composerImplStartRestartGroup.changedInstance(content) ? 32 : 16;
        }
        // Mask 91 keeps the force bit and both inputs' state bits. Only 18 (2 | 16), meaning both
        // unchanged and not forced, allows skipping.
        if ((changed & 91) != 18 || !composerImplStartRestartGroup.getSkipping()) {
            String str = layout.title;
            // A null title is shown as the empty string; subtitle is passed on as it is, possibly
            // null.
            if (str == null) {
                str = "";
            }
            String subtitle = layout.subtitle;
            long contentColor = ColorUtils.rememberColor(layout.contentColorModel, ContainerAction2.INSTANCE, composerImplStartRestartGroup);
            BottomBar.BottomBar(null, ColorUtils.rememberColor(layout.backgroundColorModel, ContainerAction1.INSTANCE, composerImplStartRestartGroup), Dimens.x0, 0.0f, null, null, null, null, TextInputIconHelper.composableLambda(composerImplStartRestartGroup, -1818351693, new ListItemContent(content, layout, subtitle, str, contentColor)), composerImplStartRestartGroup, 100663680, 249);
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ItemKey itemKeyEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        // A null scope means the group cannot restart, so no update lambda is stored.
        if (itemKeyEndRestartGroup == null) {
            return;
        }
        itemKeyEndRestartGroup.updateScope = new ContainerRestartLambda(layout, content, i);
    }
}
