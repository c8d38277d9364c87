/*
 * Function2 that re-invokes ElementRendererKt.ElementRender with the element, modifier and content
 * captured at construction, using the Composer given as its first argument. The second argument
 * must be a Number, but its value is ignored.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKCustomElement;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CustomElementRenderer extends Lambda implements Function2 {
    public final ELKCustomElement element;
    public final Modifier modifier;
    public final Function2 content;
    public final int flags;
    public final int changed;

    public CustomElementRenderer(ELKCustomElement element, Modifier z, Function2 function, int i, int i1) {
        super(2);
        this.element = element;
        this.modifier = z;
        this.content = function;
        this.flags = i;
        this.changed = i1;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        Composer composer = (Composer)o;
        ((Number)p2).intValue();
        // flags gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags, while
        // changed is passed unaltered.
        ElementRendererKt.ElementRender(element, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
