/*
 * Holds every argument of one ELKListPreviewKt.render call and replays that call against the
 * Composer it receives. The section, modifier, colours, content and flag words are fixed at
 * construction, so each invoke renders with the same inputs.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ParamsFunction2 extends Lambda implements Function2 {
    /**
     * Changed flags captured from the original call; invoke sets their lowest bit before passing
     * them through updateChangedFlags.
     */
    public final int $$changed;
    public final int $$default;
    public final Function2 $content;
    public final long $elementBgColor;
    public final long $elementTitleColor;
    public final long $elementValueColor;
    public final long $labelColor;
    public final long $lowerColor;
    public final Modifier $modifier;
    public final ELKListSection $section;

    public ParamsFunction2(ELKListSection section, Modifier modifier, long labelColor, long elementTitleColor, long elementValueColor, long elementBgColor, long lowerColor, Function2 content, int changed, int defaultFlags) {
        super(2);
        this.$section = section;
        this.$modifier = modifier;
        this.$labelColor = labelColor;
        this.$elementTitleColor = elementTitleColor;
        this.$elementValueColor = elementValueColor;
        this.$elementBgColor = elementBgColor;
        this.$lowerColor = lowerColor;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The second argument is only converted to an int and its value is not used; render
        // receives the captured flags instead.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The default-argument flags are forwarded to render unchanged.
        ELKListPreviewKt.render(this.$section, this.$modifier, this.$labelColor, this.$elementTitleColor, this.$elementValueColor, this.$elementBgColor, this.$lowerColor, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
