/*
 * Re-invokes ElementRendererKt.ShimmerContent with the element, modifier and flag values captured
 * at construction when the Compose runtime calls it with a Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKCustomElement;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ElementContentLambda extends Lambda implements Function2 {
    public final Modifier state;
    public final int changed;
    public final int defaultBits;
    public final ELKCustomElement element;

    public ElementContentLambda(ELKCustomElement eLKCustomElement, Modifier composeModifier, int i, int i2) {
        super(2);
        this.element = eLKCustomElement;
        this.state = composeModifier;
        this.changed = i;
        this.defaultBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is read and ignored. The stored changed mask is ORed with 1 and passed
        // through updateChangedFlags, so a stored 4 enters as 5, while defaultBits passes through
        // unchanged.
        ElementRendererKt.ShimmerContent(this.element, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
