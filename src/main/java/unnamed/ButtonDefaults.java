/*
 * Supplies default button sizes and builds a ButtonColors from four color values. Any color the
 * caller marks as left out is filled in from theme values read from the composition. Bit n of the
 * mask argument i2 marks the nth color as defaulted.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class ButtonDefaults {
    public static final PaddingValues contentPadding = new PaddingValues(16.0f, 8.0f, 16.0f, 8.0f);
    public static final float minWidth;
    public static final float minHeight;

    static {
        minWidth = 64.0f;
        minHeight = 36.0f;
        PaddingFactory.paddingOf(8.0f, 8.0f, 8.0f, 8.0f);
    }

    /**
     * In i2, bit 1 reads container color j from the theme's color state. Bit 2 derives content
     * color j2 from j. Bit 4 builds j3 by laying the token container color at 12% alpha over the
     * token content color. Bit 8 sets j4 to the container color at 38% alpha. For example, i2 = 3
     * replaces j and j2 but keeps the caller's j3 and j4.
     */
    public static ButtonColors colors(long j, long j2, long j3, long j4, Composer composer, int i, int i2) {
        if ((i2 & 1) != 0) {
            StateRecordFactory stateRecordFactory = ButtonColorTokens.TOKEN_KEY;
            j = ((ColorUtils) ((StateHolder3) ((ButtonTokens) ((ComposerImpl) composer).consume(stateRecordFactory)).colorState).getValue()).value;
        }
        if ((i2 & 2) != 0) {
            // Runs after the first check, so a defaulted j is already in place when j2 is derived
            // from it.
            j2 = ButtonColorTokens.contentColorFor(j, composer);
        }
        if ((i2 & 4) != 0) {
            StateRecordFactory stateRecordFactory3 = ButtonColorTokens.TOKEN_KEY;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            j3 = ColorBlending.compositeOver(ColorUtils.withAlpha(((ButtonTokens) composerImpl.consume(stateRecordFactory3)).containerColor(), 0.12f), ((ButtonTokens) composerImpl.consume(stateRecordFactory3)).contentColor());
        }
        if ((i2 & 8) != 0) {
            StateRecordFactory stateRecordFactory4 = ButtonColorTokens.TOKEN_KEY;
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            long containerColor = ((ButtonTokens) composerImpl2.consume(stateRecordFactory4)).containerColor();
            long j7 = ((ColorUtils) composerImpl2.consume(ThemeKeys.CONTENT_COLOR)).value;
            // The luminance result is not used.
            if (((ButtonTokens) composerImpl2.consume(stateRecordFactory4)).isDark()) {
                ColorBlending.luminance(j7);
            } else {
                ColorBlending.luminance(j7);
            }
            j4 = ColorUtils.withAlpha(containerColor, 0.38f);
        }
        return new ButtonColors(j, j2, j3, j4);
    }
}
