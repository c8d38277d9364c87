/*
 * Holds one static SharedStore instance shared by the whole process.
 */
package unnamed;

public final class SharedConstants {
    public static final SharedStore sharedStore = new SharedStore(17);
}
