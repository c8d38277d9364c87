/*
 * Wraps an int as a value type whose equality and hash depend only on that int, and keeps a shared
 * list of instances for values 0 through 5.
 */
package unnamed;

import java.util.List;

public final class AfMode {
   public static final List VALUES;
   public final int value;

   public AfMode(int value) {
      this.value = value;
   }

   @Override
	public boolean equals(Object other) {
      if (other instanceof AfMode) {
         int otherValue = ((AfMode)other).value;
         // Equality compares only the wrapped int, so any two instances built from the same number
         // are equal.
         return this.value == otherValue;
      } else {
         return false;
      }
   }

   @Override
	public int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public String toString() {
      return CommonUtils3.concat("AfMode(value=", this.value, ')');
   }

   static {
      // The list is built once when the class loads, holding one instance for each of the values 0
      // to 5 in ascending order.
      VALUES = Arrays2.listOf(new AfMode[]{new AfMode(0), new AfMode(1), new AfMode(2), new AfMode(3), new AfMode(4), new AfMode(5)});
   }
}
