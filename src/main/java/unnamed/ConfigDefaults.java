package unnamed;

public abstract class ConfigDefaults {
    public static final int DEFAULT_VALUE;

    static {
        // This is always 0. The static block also forces cuc to load.
        DEFAULT_VALUE = 0;
        // Forces cuc to be initialized.
        cuc instance = cuc.c;
    }

}
