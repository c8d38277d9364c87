/*
 * Composable body that shows a panel through ElementPanel.showPanel, with content that wraps the
 * held SheetDialogFragment in a SheetContent.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.TextInputIconHelper;

public final class ContentWrapperLambda extends Lambda implements Function2 {

    public final SheetDialogFragment content;

    public ContentWrapperLambda(SheetDialogFragment content) {
        super(2);
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Masking with 11 keeps bits 0, 1 and 3. A result of exactly 2 while the composer reports
        // skipping means nothing changed, so the group is closed and no panel call is made.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Each run that is not skipped creates a new SheetContent and passes it to
            // TextInputIconHelper.composableLambda under the fixed integer key.
            ElementPanel.showPanel(null, 0L, 0.0f, false, 0L, TextInputIconHelper.composableLambda(composer, -1750719318, new SheetContent(this.content)), composer, 196608, 31);
        }
        return Unit.INSTANCE;
    }
}
