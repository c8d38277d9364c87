package org.koin.generated.DefaultKy;

import unnamed.Serializer;

// Provides the shared StateSerializer instance
public final class StateSerializerHolder {
    public final Serializer serializer() {
        // Returns the same singleton on every call and creates nothing.
        return StateSerializer.INSTANCE;
    }
}
