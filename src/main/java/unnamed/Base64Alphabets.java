/*
 * Builds the standard Base64 alphabet table once, when the class first loads, from its
 * 64-character string.
 */
package unnamed;

public abstract class Base64Alphabets {

    public static final byte[] STANDARD_ALPHABET;

    static {
        Encodings encodings = Encodings.INSTANCE;
        STANDARD_ALPHABET = ViewCompositionStrategies.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").table;

        ViewCompositionStrategies.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
