/*
 * Restart block for HeaderText.Content. It stores every argument of one call, including texts,
 * sizes, colors, shape and styles. When the Compose runtime invokes it, it replays that call with
 * the new Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CardColors;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ColorUtils;
import androidx.compose.runtime.Composer;
import unnamed.CoroutineContext3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class StyledCardLambda extends Lambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final float borderWidth;
    public final String titleText;
    public final float fontSize;
    public final CardColors colors;
    public final float cornerRadius;
    public final CoroutineContext3 shape;
    public final long background;
    public final ColorUtils textStyle;
    public final ColorUtils iconStyle;
    public final String subtitle;
    public final int flags;
    public final int changed;
    public final int changedFlags;

    /**
     * The constructor only stores its arguments and checks none of them, so nulls reach Content
     * unchanged.
     */
    public StyledCardLambda(String label, Modifier modifier, float borderWidth, String titleText, float fontSize, CardColors colors, float cornerRadius, CoroutineContext3 shape, long background, ColorUtils textStyle, ColorUtils iconStyle, String subtitle, int flags, int changed, int changedFlags) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.borderWidth = borderWidth;
        this.titleText = titleText;
        this.fontSize = fontSize;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shape = shape;
        this.background = background;
        this.textStyle = textStyle;
        this.iconStyle = iconStyle;
        this.subtitle = subtitle;
        this.flags = flags;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The Composer comes from the first argument. The second argument is cast to Number and
        // its value is ignored.
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Of the two change-flag words, only the first gets its low bit set, which forces
        // recomposition. Both pass through updateChangedFlags, while changedFlags is forwarded as
        // stored.
        HeaderText.Content(this.label, this.modifier, this.borderWidth, this.titleText, this.fontSize, this.colors, this.cornerRadius, this.shape, this.background, this.textStyle, this.iconStyle, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed), this.changedFlags);
        return Unit.INSTANCE;
    }
}
