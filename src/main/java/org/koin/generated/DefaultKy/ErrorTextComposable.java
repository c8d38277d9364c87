/*
 * Column-scoped composable body that shows the button error text from SID preferences in the
 * resolved text colour, or an empty string when none is set. It skips its work when the flags and
 * composer allow.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

import unnamed.ColorUtils;
import unnamed.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ErrorTextComposable extends Lambda implements Function3 {
    public final SIDPreferences value;

    public ErrorTextComposable(SIDPreferences sIDPreferences) {
        super(3);
        this.value = sIDPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope)obj;
        Composer composer = (Composer)obj2;
        int intValue = ((Number)obj3).intValue();
        // getClass makes a null ColumnScope fail at once with NullPointerException.
        columnScope.getClass();
        String str = "";
        // The body is skipped through skipToGroupEnd only when the flag bits under mask 81 equal
        // 16 and the composer is skipping. Every other combination renders.
        if ((intValue & 81) != 16 || !((ComposerImpl)composer).isSkipping()) {
            SIDPreferences sIDPreferences = this.value;
            SIDTexts sIDTexts;
            String buttonError;
            // The preferences, their texts and the button error may each be null. Any null leaves
            // str empty, and empty text is still rendered.
            if (!(sIDPreferences == null || (sIDTexts = sIDPreferences.getTexts()) == null || (buttonError = sIDTexts.getButtonError()) == null)) {
                str = buttonError;
            }
            TextComponents2.render(str, null, ColorsKt.resolveColor(ColorUtils.textColor, composer), 0L, composer, 0, 10);
        } else {
            ((ComposerImpl)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
