/*
 * Zero-argument callback that passes a custom element and that element's click value to an
 * optional two-argument handler, then returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKCustomElement;

import kotlin.jvm.internal.Lambda;

public final class ClickInvoker extends Lambda implements Function0 {
    public final Function2 onClick;
    public final ELKCustomElement element;

    public ClickInvoker(Function2 function2, ELKCustomElement eLKCustomElement) {
        super(0);
        this.onClick = function2;
        this.element = eLKCustomElement;
    }

    @Override
    public final Object invoke() {
        Function2 function2 = this.onClick;
        // With a null onClick the call does nothing and still returns Unit.
        if (function2 != null) {
            ELKCustomElement element = this.element;
            function2.invoke(element, element.getClick$SIDSDK_release());
        }
        return Unit.INSTANCE;
    }
}
