/*
 * Two-argument callback that takes a Composer and re-issues a LayoutSpacing.PaddedBox call with
 * the padding values and Modifier captured at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposableInvoker extends Lambda implements Function2 {
    public final Modifier commonName;
    public final long panelPadding;
    public final int buttonPadding;
    public final int itemPadding;

    public ComposableInvoker(int buttonPadding, int y, long x, Modifier lottiePadding) {
        super(2);
        this.commonName = lottiePadding;
        this.panelPadding = x;
        this.buttonPadding = buttonPadding;
        this.itemPadding = y;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // The int passed to invoke is only unboxed. The flags come from the stored buttonPadding,
        // whose lowest bit the OR sets before updateChangedFlags. The constructor's y and x become
        // itemPadding and panelPadding.
        LayoutSpacing.PaddedBox(RecomposeScopeImplKt.updateChangedFlags(this.buttonPadding | 1), this.itemPadding, this.panelPadding, composer, this.commonName);
        return Unit.INSTANCE;
    }
}
