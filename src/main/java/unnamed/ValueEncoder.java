/*
 * Encoder contract that serializers such as JsonNullSerializer write through, covering primitives,
 * null and nested values. Element schemas describe structure, and beginStructure returns the
 * library's CompositeEncoder for nested structures.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

public interface ValueEncoder {
    CompositeEncoder beginStructure(ElementSchema descriptor);

    /**
     * Returns the encoder to use for the inline value described by inlineDescriptor.
     */
    ValueEncoder encodeInline(ElementSchema inlineDescriptor);

    void encodeElement(ElementSchema descriptor, int index);

    void encodeNull();

    void encodeSerializableValue(ValueSerializer serializer, Object value);

    EncoderModule getModule();

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeFloat(float value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeBoolean(boolean value);

    void encodeShort(short value);

    void encodeString(String value);
}
