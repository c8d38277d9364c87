/*
 * Restart callback that calls ContainerComposable.Container again with the arguments captured from
 * an earlier call. Compose invokes it with a Composer and an int; the int is read but not used.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ContainerLambda extends Lambda implements Function2 {
    public final boolean expanded;
    public final Function2 header;
    public final Function2 footer;
    public final Modifier scheme;
    public final int elevation;
    public final boolean enabled;
    public final int flags;
    public final int mask;

    public ContainerLambda(boolean z, Function2 function2, Function2 function22, Modifier composeModifier, int i, boolean z2, int i2, int i3) {
        super(2);
        this.expanded = z;
        this.header = function2;
        this.footer = function22;
        this.scheme = composeModifier;
        this.elevation = i;
        this.enabled = z2;
        this.flags = i2;
        this.mask = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 1 before updateChangedFlags marks the replayed call as forced, so it does
        // not skip. mask is passed through unchanged as Container's last int.
        ContainerComposable.Container(this.expanded, this.header, this.footer, this.scheme, this.elevation, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
