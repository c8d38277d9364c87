/*
 * Value wrapper around an integer input-method code, compared and hashed by that code alone.
 */
package unnamed;

public final class InputMethod {
   public final int code;

   public InputMethod(int code) {
      this.code = code;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isInputMethod = other instanceof InputMethod;
      boolean result = false;
      if (isInputMethod) {
         if (this.code == ((InputMethod) other).code) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.code);
   }

   @Override
   public final String toString() {
      String name;
      // Only codes 1 and 2 have names; any other code, such as 0 or 3, prints as "Error", yet it
      // still equals another instance that has the same code.
      if (this.code == 1) {
         name = "Touch";
      } else if (this.code == 2) {
         name = "Keyboard";
      } else {
         name = "Error";
      }

      return name;
   }
}
