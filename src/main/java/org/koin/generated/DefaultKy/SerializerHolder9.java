/*
 * Returns the shared AppTokenResponseSerializer instance, typed as Serializer, on every call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

/**
 * Provides the serializer instance.
 */
public final class SerializerHolder9 {
    public final Serializer serializer() {
        return AppTokenResponseSerializer.INSTANCE;
    }
}
