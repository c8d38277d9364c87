/*
 * Supplies the SIDDimensionsSerializer singleton as this type's serializer.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerHolder3 {
    public final Serializer serializer() {
        return SIDDimensionsSerializer.INSTANCE;
    }
}
