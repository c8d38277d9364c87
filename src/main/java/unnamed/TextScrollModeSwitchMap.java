/*
 * Builds a lookup array once at class load for switch statements over the display mode. Each write
 * is wrapped in a try that swallows NoSuchFieldError, so a missing enum constant leaves its slot
 * at 0 instead of failing class loading.
 */
package unnamed;

/**
 * Maps TitleDisplayMode ordinals to case numbers 1 to 3. Unfilled slots stay 0, which matches no
 * case.
 */
public abstract class TextScrollModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$TextScrollMode;

    static {
        // The array is sized to the enum's current constant count, so its length follows the enum.
        int[] ordinals = new int[TitleDisplayMode.values().length];
        try {
            TitleDisplayMode mode = TitleDisplayMode.SingleLineScroll;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TitleDisplayMode mode = TitleDisplayMode.SingleLineScroll;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TitleDisplayMode mode = TitleDisplayMode.SingleLineScroll;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TextScrollMode = ordinals;
    }
}
