/*
 * Defines a final AccessLevel subclass whose one shared instance, named "protected" and marked
 * visible, is created when the class loads.
 */
package unnamed;

public final class AccessLevelPublic extends AccessLevel
{
    public static final AccessLevelPublic PROTECTED;
    
    static {
        PROTECTED = new AccessLevelPublic("protected", true);
    }

    public AccessLevelPublic(final String name, final boolean visible) {
        super(name, visible);
    }
}
