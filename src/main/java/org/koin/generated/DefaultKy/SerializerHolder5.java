/*
 * Returns the shared ItemPropertySerializer instance on each serializer call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerHolder5 {

    public final Serializer serializer() {
        return ItemPropertySerializer.INSTANCE;
    }
}
