package unnamed;

/**
 * Slot 0 is set to case 1 for INSTANCE; every other slot stays 0.
 */
public abstract class SingletonKindSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$SingletonKind;

    static {
        int[] ordinals = new int[SingletonKind.values().length];
        try {
            // reading the constant fails with NoSuchFieldError when it is missing
            SingletonKind instance = SingletonKind.INSTANCE;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$SingletonKind = ordinals;
    }
}
