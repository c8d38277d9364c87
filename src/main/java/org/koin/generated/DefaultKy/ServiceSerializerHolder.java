/*
 * Returns the shared ServiceSerializer instance for the service type.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class ServiceSerializerHolder {
    public final Serializer serializer() {
        return ServiceSerializer.INSTANCE;
    }
}
