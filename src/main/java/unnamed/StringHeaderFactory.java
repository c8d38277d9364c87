/*
 * Value wrapper around one string, whose equality, hash and text form all come from that string.
 */
package unnamed;

public final class StringHeaderFactory {
   public final String value;

   public StringHeaderFactory(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof StringHeaderFactory) {
         StringHeaderFactory factory = (StringHeaderFactory)other;
         // Two factories are equal when their strings are equal; a null value makes equals and
         // hashCode throw NullPointerException.
         return this.value.equals(factory.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return BuilderUtils.appendAll(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
   }
}
