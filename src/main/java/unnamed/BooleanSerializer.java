/*
 * Converts Kotlin Boolean values to and from the serialization format through one shared INSTANCE,
 * described by a primitive descriptor named kotlin.Boolean.
 */
package unnamed;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.KSerializer;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN);

    @Override
    public final Object deserialize(JsonDecoder decoder) {
        return Boolean.valueOf(decoder.decodeBoolean());
    }

    @Override
    public final ElementType getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The cast and unboxing throw if obj is null or is not a Boolean, so only boxed booleans
        // may be passed in.
        boolean value = ((Boolean) obj).booleanValue();
        encoder.encodeBoolean(value);
    }
}
