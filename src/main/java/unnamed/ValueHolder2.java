/*
 * ApiOption carrying one string; a null value throws NullPointerException at construction.
 */
package unnamed;

public final class ValueHolder2 implements ApiOption {

   public final String value;

   public ValueHolder2(String value) {
      value.getClass();
      this.value = value;
   }
}
