package org.koin.generated.DefaultKy;

import unnamed.Serializer;

/**
 * Доступ к сериализатору из SerializerHolder.
 */
public final class SerializerCompanion {

    /**
     * Возвращает сериализатор SerializerHolder.INSTANCE.
     */
    public final Serializer serializer() {
        // Every call returns the same shared instance.
        return SerializerHolder.INSTANCE;
    }

    public SerializerCompanion() {
    }
}
