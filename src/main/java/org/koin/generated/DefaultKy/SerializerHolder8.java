/*
 * Returns the shared ClickSerializer instance from every call to serializer.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerHolder8 {

    public final Serializer serializer() {
        return ClickSerializer.INSTANCE;
    }
}
