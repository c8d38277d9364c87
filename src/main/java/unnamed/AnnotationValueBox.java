/*
 * Value wrapper that places an Annotation2 in the AnnotationArgument hierarchy, with equality,
 * hashing and text all taken from the wrapped value.
 */
package unnamed;

public final class AnnotationValueBox extends AnnotationArgument {
   public final Annotation2 value;

   public AnnotationValueBox(Annotation2 value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AnnotationValueBox && this.value.equals(((AnnotationValueBox)other).value)) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "AnnotationValue(" + this.value + ")";
   }
}
