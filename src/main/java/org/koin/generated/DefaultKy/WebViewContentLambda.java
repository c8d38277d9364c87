/*
 * Acts as a two-argument function of Composer and Integer that re-invokes PdfViewer with the eight
 * callbacks and the modifier captured at construction, plus the two saved flag integers. The
 * incoming changed argument is not used.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class WebViewContentLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onClose;
    public final Function0<Unit> onStop;
    public final Function0<Unit> $onForward;
    public final Function0<Unit> $onReload;
    public final Function0<Unit> onRefresh;
    public final Function1<String, Unit> onTitle;
    public final Function1<String, Unit> $savedState;
    public final int $step;
    public final int $$dirty1;
    public final Modifier state;

    /**
     * Arguments are stored so that invoke passes them back to PdfViewer in exactly this parameter
     * order, whatever the field names suggest. Keep the two orders aligned when changing either
     * one.
     */
    public WebViewContentLambda(Function0<Unit> function0, Modifier composeModifier, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Function1<String, Unit> function1, Function1<String, Unit> function12, Function0<Unit> function05, Function0<Unit> function06, int i, int i2) {
        super(2);
        this.$onBack = function0;
        this.state = composeModifier;
        this.$onForward = function02;
        this.$onReload = function03;
        this.onStop = function04;
        this.$savedState = function1;
        this.onTitle = function12;
        this.onRefresh = function05;
        this.$onClose = function06;
        this.$step = i;
        this.$$dirty1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // The lowest bit of the saved flags is set before RecomposeScopeImplKt.changed; $$dirty1 is passed
        // unchanged.
        PdfViewerKt.PdfViewer(this.$onBack, this.state, this.$onForward, this.$onReload, this.onStop, this.$savedState, this.onTitle, this.onRefresh, this.$onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.$step | 1), this.$$dirty1);
        return Unit.INSTANCE;
    }
}
