/*
 * Singleton JSON null primitive whose content is the literal text null and whose serializer is the
 * shared null serializer.
 */
package unnamed;

public final class JsonNullValue extends JsonPrimitiveValue {
    public static final JsonNullValue INSTANCE = new JsonNullValue();

    @Override
    public final String getContent() {
        return "null";
    }

    public final ValueSerializer serializer() {
        return NullValueSerializer.INSTANCE;
    }
}
