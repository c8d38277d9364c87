/*
 * Returns the serializer held in OfferDataSerializerProvider.instance.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class OfferDataCompanion {
    public final KSerializer serializer() {
        return OfferDataSerializerProvider.instance;
    }
}
