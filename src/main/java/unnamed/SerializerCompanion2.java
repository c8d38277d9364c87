/*
 * Companion exposing serializer(), which returns the shared GeneratedSerializer instance.
 */
package unnamed;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class SerializerCompanion2 {
    public final Serializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
