/*
 * Precomputes lookup tables that map enum ordinals to switch case numbers, one table for
 * SectionKind and one for DisplayMode. Each entry is set in its own try block that swallows
 * NoSuchFieldError, so a missing enum constant leaves that entry at 0 instead of failing class
 * initialization.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        // SectionKind ordinals map to cases as follows: 1 to 1, 8 to 2, 3 to 3, 2 to 4, 7 to 5, 4
        // to 6, 6 to 7, 0 to 8 and 5 to 9. Any slot not set stays 0.
        int[] sectionMap = new int[SectionKind.values().length];
        try {
            sectionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SectionKind headers = SectionKind.Headers;
            sectionMap[8] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SectionKind headers = SectionKind.Headers;
            sectionMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SectionKind headers = SectionKind.Headers;
            sectionMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SectionKind headers = SectionKind.Headers;
            sectionMap[7] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SectionKind headers = SectionKind.Headers;
            sectionMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SectionKind headers = SectionKind.Headers;
            sectionMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SectionKind headers = SectionKind.Headers;
            sectionMap[0] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SectionKind headers = SectionKind.Headers;
            sectionMap[5] = 9;
        } catch (NoSuchFieldError e) {}
        // DisplayMode ordinal 0 maps to case 1, and every other ordinal stays 0.
        int[] modeMap = new int[DisplayMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = modeMap;
    }
}
