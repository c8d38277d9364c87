/*
 * Composable lambda with a receiver scope that renders the captured text and color through o0b.a,
 * passing StatusDimens.unspecified and flags built from the captured changed mask. When Compose
 * reports the content unchanged and skipping is allowed, it emits nothing new and jumps to the end
 * of its group.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import unnamed.ContentScope;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerImpl;
import unnamed.o0b;

public final class TextComposable extends Lambda implements Function3 {
    public final String text;
    public final long color;
    public final int changed;

    public TextComposable(String str, long j, int i) {
        super(3);
        this.text = str;
        this.color = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope Chip = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        ComposerImpl composerImpl;
        // nothing changed and the composer may skip: jump to the end of the group
        if ((iIntValue & 81) == 16 && (composerImpl = (ComposerImpl) composer).A()) {
            composerImpl.skipToGroupEnd();
        } else {
            String str = this.text;
            long j = this.color;
            long j2 = StatusDimens.unspecified;
            int i = this.changed;
            // Only the captured changed value feeds the flags argument here; the int passed to
            // invoke is used just for the skip test.
            o0b.a(str, null, j, j2, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, (i >> 9) & 896 | 3072 | ((i >> 12) & 14), 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
