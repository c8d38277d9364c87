/*
 * Read-only collection base: every mutating method throws UnsupportedOperationException, and
 * subclasses supply contains, iteration and copyElements. Both toArray forms end with copyElements
 * filling the array from index 0. The exception is a too-small array when a backing array exists;
 * then the slice from getStartOffset to getEndOffset is copied instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
   /**
    * toArray() passes this zero-length Object[], so the result is sized fresh with Object as its
    * component type.
    */
   public static final Object[] EMPTY_ARRAY = new Object[0];

   @Override
   public final Object[] toArray() {
      return this.toArray(EMPTY_ARRAY);
   }

   public abstract ImmutableIterator createIterator();

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   public abstract int copyElements(int offset, Object[] target);

   /**
    * A subclass returning a non-null array must also override getStartOffset and getEndOffset,
    * which throw here.
    */
   public Object[] getBackingArray() {
      return null;
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public abstract boolean contains(Object element);

   public int getEndOffset() {
      throw new UnsupportedOperationException();
   }

   public int getStartOffset() {
      throw new UnsupportedOperationException();
   }

   public abstract boolean isPartial();

   public abstract ElementIterator createElementIterator();

   @Override
   public Iterator iterator() {
      return this.createElementIterator();
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Spliterator spliterator() {
      // IMMUTABLE | NONNULL | ORDERED
      return Spliterators.spliterator((Collection)this, 1296);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      int size = this.size();
      if (array.length < size) {
         Object[] backing = this.getBackingArray();
         if (backing != null) {
            return Arrays.copyOfRange(backing, this.getStartOffset(), this.getEndOffset(), array.getClass());
         }

         // Shrinking to length 0 first keeps the caller's old elements out of the grown array. For
         // example, a length-2 array for 5 elements becomes an empty array, then a length-5 array
         // of the same type.
         if (array.length != 0) {
            array = Arrays.copyOf(array, 0);
         }

         array = Arrays.copyOf(array, size);
      } else if (array.length > size) {
         // When the array is longer, the slot right after the last element is set to null, as
         // Collection.toArray requires.
         array[size] = null;
      }

      this.copyElements(0, array);
      return array;
   }
}
