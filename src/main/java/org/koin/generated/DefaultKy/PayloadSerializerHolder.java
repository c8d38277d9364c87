/*
 * Returns the shared AppTokenDataSerializer instance for the payload type.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class PayloadSerializerHolder {
    public final Serializer serializer() {
        return AppTokenDataSerializer.INSTANCE;
    }
}
