package org.koin.generated.DefaultKy;

import unnamed.Serializer;

// Provides the shared OffersSerializer instance
public final class SerializerHolder6 {
    public final Serializer serializer() {
        // Returns the same singleton on every call and creates nothing.
        return OffersSerializer.INSTANCE;
    }
}
