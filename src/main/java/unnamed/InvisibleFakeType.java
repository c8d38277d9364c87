/*
 * Subclass of cub with one shared instance, named "invisible_fake" with isAccessLevel false.
 */
package unnamed;

public final class InvisibleFakeType extends cub {
    public static final InvisibleFakeType INVISIBLE_FAKE;

    public InvisibleFakeType(String name, boolean isAccessLevel) {
        super(name, isAccessLevel);
    }

    static {
        INVISIBLE_FAKE = new InvisibleFakeType("invisible_fake", false);
    }
}
