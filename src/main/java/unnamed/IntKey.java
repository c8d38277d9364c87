/*
 * Key that wraps one int. Equality and hash depend only on value, because the other hashed entries
 * are constants.
 */
package unnamed;

import java.util.Arrays;

public final class IntKey {
   public final int value;

   public IntKey(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (!(other instanceof IntKey)) {
            return false;
         }

         IntKey key = (IntKey)other;
         if (this.value != key.value || !ObjectMath.equalsNullable(null, null) || !ObjectMath.equalsNullable(null, null)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Two keys with the same value build identical arrays here, so they hash alike, matching
      // equals.
      Object[] fields = new Object[]{this.value, Boolean.FALSE, null, null};
      return Arrays.hashCode(fields);
   }
}
