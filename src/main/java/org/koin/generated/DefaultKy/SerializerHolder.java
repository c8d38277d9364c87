/*
 * Hands out the shared SSOModelSerializer instance as this type's serializer.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerHolder {
   public final Serializer serializer() {
      return SSOModelSerializer.instance;
   }
}
