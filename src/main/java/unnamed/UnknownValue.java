/*
 * ConfigCategory with one shared constant, UNKNOWN, built from the name "unknown" and the flag
 * false.
 */
package unnamed;

public final class UnknownValue extends ConfigCategory {
    public static final UnknownValue UNKNOWN = new UnknownValue("unknown", false);

    public UnknownValue(String str, boolean z) {
        super(str, z);
    }
}
