/*
 * Hands out the shared ConfigEntitySerializer instance, typed as a Serializer, on every call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class ModelSerializerHolder {
    public final Serializer serializer() {
        return ConfigEntitySerializer.INSTANCE;
    }
}
