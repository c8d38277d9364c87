/*
 * Holds one shared DefaultEntry, created once when the class is initialized.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final DefaultEntry DEFAULT = new DefaultEntry();
}
