/*
 * Contract for building an object from bytes and converting one back to a byte array.
 */
package unnamed;

public interface ByteSerializable {
    ByteSerializable fromBytes(byte[] bytes);

    byte[] to() throws ByteConversionException;
}
