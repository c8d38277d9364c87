/*
 * Hides a sheet when invoked. It writes HIDE into the shared visibility state, reports false to an
 * optional visibility listener, and then calls the hidden callback, in that order.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class HideSheetAction extends Lambda implements Function0 {
    public final Function1 $onVisibilityChanged;
    public final Function0 $onHidden;
    public final MutableState $visibility$delegate;

    public HideSheetAction(Function1 function1, Function0 function0, MutableState mutableState) {
        super(0);
        this.$onVisibilityChanged = function1;
        this.$onHidden = function0;
        this.$visibility$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is written first, so anything the two callbacks read from it already reports
        // HIDE.
        this.$visibility$delegate.setValue(SheetVisibility.HIDE);
        Function1 function1 = this.$onVisibilityChanged;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        // Unlike the listener, onHidden is not null-checked, so a value must be supplied for it.
        this.$onHidden.invoke();
        return Unit.INSTANCE;
    }
}
