package org.koin.generated.DefaultKy;

import unnamed.SerialCodec;

public final class Companion {
    /**
     * Always returns the same shared ItemSerializer instance.
     */
    public final SerialCodec serializer() {
        return ItemSerializer.INSTANCE;
    }
}
