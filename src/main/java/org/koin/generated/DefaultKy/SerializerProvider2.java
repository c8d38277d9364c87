/*
 * Returns the shared ExchangeTokenResponseSerializer instance as the serializer.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerProvider2 {
    public final Serializer serializer() {
        return ExchangeTokenResponseSerializer.INSTANCE;
    }
}
