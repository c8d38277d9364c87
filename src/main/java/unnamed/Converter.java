/*
 * Turns a CallbackPair into a ConvertedValue through a single method.
 */
package unnamed;

public interface Converter {
    ConvertedValue convert(CallbackPair pair);
}
