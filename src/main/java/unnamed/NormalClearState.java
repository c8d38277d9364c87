/*
 * Immutable ClearState holding one boolean; two instances are equal when their clear flags match.
 * toString passes the prefix, the closing parenthesis and the flag to ToStringHelper.withBoolean.
 */
package unnamed;

public final class NormalClearState implements ClearState {

   public final boolean clear;

   public NormalClearState(boolean clear) {
      this.clear = clear;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof NormalClearState && this.clear == ((NormalClearState)other).clear) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.clear);
   }

   @Override
   public final String toString() {
      return ToStringHelper.withBoolean("Normal(clear=", ")", this.clear);
   }
}
