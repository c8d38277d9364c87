/*
 * Returns the shared OfferDataSerializer.INSTANCE on every call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class LinkInformationSerializerHolder {
  public final Serializer serializer() {
    return OfferDataSerializer.INSTANCE;
  }
}
