/*
 * Supplies random identifiers: a 36-character UUID string loses its four dashes, leaving 32
 * lowercase hex digits.
 */
package org.koin.generated.DefaultKy;

import java.util.UUID;

public abstract class IdGenerator {
   // random UUID without dashes
   public static String generateId() {
      String uuid = UUID.randomUUID().toString();
      return kotlin.text.StringsKt.replace(uuid, "-", "", false);
   }
}
