/*
 * Supplies SIDTextsSerializer.INSTANCE as the serializer on every call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerHolder4 {
    public final Serializer serializer() {
        return SIDTextsSerializer.INSTANCE;
    }
}
