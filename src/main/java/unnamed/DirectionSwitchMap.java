/*
 * Lookup table indexed like Direction's values: slot 0 is set to 1 and all other slots stay 0.
 */
package unnamed;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$Direction;

    static {
        int[] values = new int[Direction.values().length];
        try {
            Direction direction = Direction.IN;
            // If the enum field is missing, the NoSuchFieldError is swallowed, leaving the table
            // all zeros instead of failing class loading.
            values[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Direction = values;
    }
}
