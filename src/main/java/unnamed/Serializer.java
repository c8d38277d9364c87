/*
 * Decodes values from JSON, encodes them, and exposes their ElementType descriptor.
 */
package unnamed;
import kotlinx.serialization.json.JsonDecoder;

public interface Serializer {
    Object deserialize(JsonDecoder decoder);

    ElementType getDescriptor();

    void serialize(ValueEncoder encoder, Object value);
}
