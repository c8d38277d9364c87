package unnamed;

/** Switch table mapping {@link StateKind} constants to case numbers. */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        int[] map = new int[StateKind.values().length];
        try {
            Object initial = StateKind.INITIAL;
            // Slot 0 maps to case 1. Slots left at 0 go to the default branch of the switch.
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$StateKind = map;
    }
}
