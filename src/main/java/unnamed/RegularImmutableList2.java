/*
 * Immutable list backed by the first length slots of an array, with one shared empty instance;
 * internalArray and copyInto expose the array for bulk copies.
 */
package unnamed;

public final class RegularImmutableList2 extends kmd {
   public static final RegularImmutableList2 EMPTY = new RegularImmutableList2(new Object[0], 0);
   public final transient Object[] elements;
   public final transient int length;

   public RegularImmutableList2(Object[] elements, int length) {
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final Object get(int index) {
      // Bounds are checked against length, not the array size; getClass() then throws
      // NullPointerException on a null slot.
      IndexChecks.checkElementIndex(index, this.length);
      Object element = this.elements[index];
      element.getClass();
      return element;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final int length() {
      return this.length;
   }

   @Override
   public final int copyInto(Object[] target) {
      // Copies into target starting at index 0, so target needs at least length slots.
      int count = this.length;
      System.arraycopy(this.elements, 0, target, 0, count);
      return count;
   }
}
