/*
 * Builds lookup arrays indexed by enum ordinal so switches over StateKind and PhaseKind can map
 * each constant to a small case number. Any slot left unset stays 0.
 */
package unnamed;

// Ordinal lookup tables used by switch statements over these enums
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$StateKind;
    public static final int[] $SwitchMap$unnamed$PhaseKind;

    static {
        // Sized to the enum's constant count, so every ordinal is a valid index.
        int[] stateMap = new int[StateKind.values().length];
        try {
            stateMap[StateKind.MAPPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StateKind = stateMap;
        int[] phaseMap = new int[PhaseKind.values().length];
        try {
            // PhaseKind positions 0, 1 and 2 map to case numbers 1, 2 and 3.
            phaseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KindTable table = PhaseKind.TABLE;
            phaseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KindTable table = PhaseKind.TABLE;
            phaseMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PhaseKind = phaseMap;
    }
}
