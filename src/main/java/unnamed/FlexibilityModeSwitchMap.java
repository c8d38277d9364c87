/*
 * Builds a lookup array sized to the FlexibilityMode constant count and fills slots 1 and 2 with
 * case numbers; each write is guarded so a missing enum constant leaves its slot at zero.
 */
package unnamed;

/**
 * Switch table for {@link FlexibilityMode}.
 */
public abstract class FlexibilityModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FlexibilityMode;

    static {
        int[] ordinals = new int[FlexibilityMode.values().length];
        try {
            FlexibilityMode mode = FlexibilityMode.FORCE_FLEXIBILITY;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FlexibilityMode mode = FlexibilityMode.FORCE_FLEXIBILITY;
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$FlexibilityMode = ordinals;
    }
}
