/*
 * Forwards URL change events to one callback and, for URLs outside a fixed set, also triggers a
 * second no-argument callback.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class UrlChangeHandler2 extends Lambda implements Function2<String, Boolean, Unit> {
    public final Function2<String, Boolean, Unit> $onUrlChange;
    public final Function0<Unit> $onEditor;

    public UrlChangeHandler2(Function2<String, Boolean, Unit> function2, Function0<Unit> function0) {
        super(2);
        this.$onUrlChange = function2;
        this.$onEditor = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, Boolean bool) {
        // Events with a null URL or a null flag are dropped entirely. Otherwise onUrlChange always
        // runs first, before the check below, so it sees every non-null event, including the
        // excluded URLs.
        if (str != null && bool != null) {
            this.$onUrlChange.invoke(str, bool);
            // Only URLs other than the empty one and the three known ones trigger the callback
            if (!str.equals("") && !str.equals((String) WebViewHelper.primaryLazy.getValue()) && !str.equals((String) WebViewHelper.secondaryLazy.getValue()) && !str.equals((String) WebViewHelper.tertiaryLazy.getValue())) {
                this.$onEditor.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
