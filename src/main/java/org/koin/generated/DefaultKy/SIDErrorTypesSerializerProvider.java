/*
 * Returns the SIDErrorTypes serializer, read through the type's cached serializer delegate on each
 * call.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDErrorTypes;

import unnamed.Serializer;

public final class SIDErrorTypesSerializerProvider {
    public final Serializer serializer() {
        return (Serializer) SIDErrorTypes.$cachedSerializer$delegate.getValue();
    }
}
