/*
 * Restart lambda for ElkIcon. Compose invokes it with a Composer and an int, which is ignored. It
 * then calls ElkIcon again with the captured block, modifier, tint and content. The stored flags
 * get their lowest bit set and go through updateChangedFlags, while extraFlags pass on unchanged.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ElkIconInvoker extends Lambda implements Function2 {

    public final PhoneBlockElk phoneBlock;
    public final Modifier modifier;
    /**
     * Kept as a raw long and handed back exactly as it was received.
     */
    public final long tint;
    public final Function2 content;
    public final int flags;
    public final int extraFlags;

    public ElkIconInvoker(PhoneBlockElk phoneBlock, Modifier modifier, long tint,
                          Function2 content, int flags, int extraFlags) {
        super(2);
        this.phoneBlock = phoneBlock;
        this.modifier = modifier;
        this.tint = tint;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ElkIconKt.ElkIcon(phoneBlock, modifier, tint, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
