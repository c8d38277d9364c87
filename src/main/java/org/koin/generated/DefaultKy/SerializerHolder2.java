/*
 * Returns the shared PayloadDescriptorHolder instance as this type's serializer.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerHolder2 {

    public final Serializer serializer() {
        return PayloadDescriptorHolder.INSTANCE;
    }
}
