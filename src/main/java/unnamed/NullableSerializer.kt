/*
 * Wraps a serializer so null values are written as an explicit null, and decoding reads the
 * not-null mark before delegating. Two wrappers are equal, and hash the same, exactly when they
 * are of the same class and wrap equal serializers.
 */
package unnamed
import kotlinx.serialization.json.JsonDecoder

internal class NullableSerializer<T : Any>(private val serializer: Serializer<T>) : Serializer<T?> {
    override val descriptor: ElementSchema = NullableSchema(serializer.descriptor)

    override fun serialize(encoder: ValueEncoder, value: T?) {
        if (value != null) encoder.encodeSerializableValue(serializer, value)
        else encoder.encodeNull()
    }

    override fun deserialize(decoder: JsonDecoder): T? =
        if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(serializer)
        else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NullableSerializer<*>

        if (serializer != other.serializer) return false

        return true
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
