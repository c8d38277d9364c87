/*
 * Returns the shared ELKColorResponseSerializer instance, so no serializer is created per call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerProvider5 {
    public final Serializer serializer() {
        return ELKColorResponseSerializer.INSTANCE;
    }
}
