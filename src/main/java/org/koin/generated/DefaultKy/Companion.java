/*
 * Hands out SIDColorSerializer.INSTANCE as the serializer for this companion.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class Companion {

    public final Serializer serializer() {
        return SIDColorSerializer.INSTANCE;
    }
}
