/*
 * Three-argument composable body that shows the button-error text from the captured SIDPreferences
 * through TextComponents2.renderError, or skips the group.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

import androidx.compose.runtime.Composer;
import unnamed.ComposerHandleImpl;
import kotlin.jvm.internal.Lambda;
import unnamed.TriFunction;

public final class ErrorButtonLambda extends Lambda implements TriFunction {
    public ErrorButtonLambda(SIDPreferences $preferences) {
        super(3);
        preferences = $preferences;
    }

    @Override
    public final Object invoke(Object $this$ErrorComponents, Object $composer, Object $changed) {
        // The third argument carries the change mask as a boxed Number; the receiver argument is
        // never read.
        int $dirty = ((Number) $changed).intValue();
        ComposerHandleImpl composerImpl;
        // Skip when nothing changed and the composer allows it
        if (($dirty & 81) == 16 && (composerImpl = (ComposerHandleImpl) $composer).canSkip()) {
            composerImpl.skip();
        } else {
            SIDPreferences prefs = preferences;
            SIDTexts texts;
            String buttonError;
            // A null preferences, texts object or buttonError string each fall back to an empty
            // string, so renderError never gets null text.
            if (prefs == null || (texts = prefs.getTexts()) == null || (buttonError = texts.getButtonError()) == null) {
                buttonError = "";
            }

            // Only the text varies between calls; the other arguments are fixed constants.
            TextComponents2.renderError(buttonError, null, 0L, 0L, (Composer) $composer, 0, 14);
        }

        return Unit.INSTANCE;
    }

    /**
     * May be null; the lookup above allows for that.
     */
    public final SIDPreferences preferences;
}
