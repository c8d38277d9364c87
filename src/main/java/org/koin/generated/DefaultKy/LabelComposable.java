/*
 * A three-argument composable lambda that passes $text as the first argument to
 * ImageLoading.showAsyncImage, with an empty second argument and a modifier that fills the
 * available size over a $color background.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import unnamed.BackgroundModifier;
import unnamed.ComposeDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.LayoutScope;
import unnamed.SizeModifiers;

public final class LabelComposable extends Lambda implements Function3 {
    public final String $text;
    public final long $color;

    public LabelComposable(String str, long j) {
        super(3);
        this.$text = str;
        this.$color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        layoutScope.getClass();
        // It draws unless the flags masked by 81 equal exactly 16 while the composer is skipping;
        // in that case the group is skipped and nothing is emitted.
        if ((iIntValue & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
            ImageLoading.showAsyncImage(this.$text, "", BackgroundModifier.background(SizeModifiers.fillMaxSize, this.$color, ComposeDefaults.defaultValue), null, null, null, null, null, null, null, null, 0.0f, null, 0, composer, 48, 0, 16376);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
