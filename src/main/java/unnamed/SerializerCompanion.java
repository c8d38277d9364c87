/*
 * Gives the shared ModelSerializer instance as the Serializer.
 */
package unnamed;

public final class SerializerCompanion {
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
