/*
 * Equality wrapper around an arbitrary object: two Identifiers match when their values are equal,
 * and the hash is the value's hash XORed with a fixed constant.
 */
package unnamed;

public final class Identifier {
   public final Object value;

   public Identifier(Object value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof Identifier) {
         Identifier identifier = (Identifier)other;
         if (this.value.equals(identifier.value)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      return "Identifier{value=" + this.value + "}";
   }
}
