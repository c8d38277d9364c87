/*
 * Table from RegionMode ordinal to a case number from 1 to 6; for example, ordinal 2 maps to 1 and
 * ordinal 0 maps to 5.
 */
package unnamed;

public abstract class RegionSwitchMap {
    public static final int[] $SwitchMap$unnamed$RegionMode;

    static {
        int[] is = new int[RegionMode.values().length];
        is[2] = 1;
        is[4] = 2;
        is[5] = 3;
        is[3] = 4;
        is[0] = 5;
        is[1] = 6;
        $SwitchMap$unnamed$RegionMode = is;
    }
}
