/*
 * Returns the shared GeneratedModelSerializer.INSTANCE on every call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerProvider3 {
    public final Serializer serializer() {
        return GeneratedModelSerializer.INSTANCE;
    }
}
