/*
 * Contract for turning a byte array into an object, paired with a method that returns a Class.
 */
package unnamed;

public interface Decoder {
    Class getDataClass();

    Object decode(byte[] data);
}
