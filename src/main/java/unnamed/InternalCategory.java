/*
 * Declares the shared INTERNAL config category, named internal, with its flag set to false.
 */
package unnamed;

public final class InternalCategory extends ConfigCategory {
    public static final InternalCategory INTERNAL = new InternalCategory("internal", false);

    public InternalCategory(String str, boolean z) {
        super(str, z);
    }
}
