/*
 * Serializer for the JSON null value: encoding writes a null, and decoding accepts only a null
 * literal and returns the shared JsonNullValue.INSTANCE.
 */
package unnamed;

public final class JsonNullSerializer implements ValueSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final ElementSchemaImpl DESCRIPTOR = SchemaFactory.build("kotlinx.serialization.json.JsonNull", SchemaKind.SPECIAL, new ElementSchema[0]);

    @Override
    public final Object deserialize(ValueDecoder valueDecoder) {
        SerializerUtils.verifyDecoder(valueDecoder);
        // A true not-null mark means the next value is something other than null, and that is
        // rejected with JsonFormatException.
        if (valueDecoder.decodeNotNullMark()) {
            throw new JsonFormatException("Expected 'null' literal");
        }
        return JsonNullValue.INSTANCE;
    }

    @Override
    public final ElementSchema getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        SerializerUtils.verifyEncoder(valueEncoder);
        valueEncoder.encodeNull();
    }
}
