/*
 * Three-argument composable content that shows SsoScreen for a sheet dialog, giving it a
 * DialogCancelAction built around that dialog, unless Compose may skip this pass.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SsoScreenContent extends Lambda implements Function3 {
    public final SheetDialogFragment dialog;

    public SsoScreenContent(SheetDialogFragment sheetDialogFragment) {
        super(3);
        this.dialog = sheetDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        ComposerImpl composerImpl;
        // Skip recomposition when nothing changed
        if ((changed & 81) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SsoScreenKt.SsoScreen(300L, new DialogCancelAction(this.dialog), composer, 6, 0);
        }
        return Unit.INSTANCE;
    }
}
