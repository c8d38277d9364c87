/*
 * Hands out the serializer stored in SerializerHolder.INSTANCE.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class Serializers {
   public final Serializer serializer() {
      return SerializerHolder.INSTANCE;
   }
}
