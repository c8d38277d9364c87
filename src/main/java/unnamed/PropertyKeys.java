/*
 * Holds one shared table built by DatabaseHolder.of from six short property names.
 */
package unnamed;

public abstract class PropertyKeys {

    public static final DatabaseHolder NAMES = DatabaseHolder.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
