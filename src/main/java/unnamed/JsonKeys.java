/*
 * Holds one shared key set built from five short field names.
 */
package unnamed;

public abstract class JsonKeys {
    public static final DatabaseHolder KEYS = DatabaseHolder.of("nm", "c", "o", "tr", "hd");
}
