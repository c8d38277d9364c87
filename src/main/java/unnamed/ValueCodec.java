/*
 * Decodes a value from a key alone, or from a previous key and a next body.
 */
package unnamed;

public interface ValueCodec {
    Object decode(MetadataKey key);

    Object decodeWith(MetadataKey previous, ItemBody next);
}
