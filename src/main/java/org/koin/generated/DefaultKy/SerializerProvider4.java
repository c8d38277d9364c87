/*
 * Returns the shared RootELKResponseSerializer instance on every call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class SerializerProvider4 {
   public final Serializer serializer() {
         return RootELKResponseSerializer.INSTANCE;
   }
}
