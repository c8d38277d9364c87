/*
 * List iterator over a vector split into a tree of 32-element blocks and a trailing array. next
 * and previous use treeIterator for tree positions and index the trailing array directly beyond
 * them.
 */
package unnamed;

public final class PersistentVectorIterator extends PersistentVectorIteratorBase {
   public final Object[] trailingArray;
   public final ObjectArrayIterator treeIterator;

   public PersistentVectorIterator(int i, int j, int k, Object[] objectArray, Object[] objectArray0) {
      super(i, j);
      this.trailingArray = objectArray0;

      // Elements past the last full block of 32 live in the trailing array
      int treeSize = j - 1 & -32;
      // For j = 64, (63 & -32) = 32, so the last 32 elements sit in the trailing array. A start i
      // above that is clamped to 32 for the tree iterator.
      int treeIndex = i;
      if (i > treeSize) {
         treeIndex = treeSize;
      }

      this.treeIterator = new ObjectArrayIterator(objectArray, treeIndex, treeSize, k);
   }

   @Override
   public Object next() {
      if (this.hasNext()) {
         ObjectArrayIterator iterator = this.treeIterator;
         if (iterator.hasNext()) {
            ++this.index;
            return iterator.next();
         }

         Object[] trailing = this.trailingArray;
         int current = this.index++;
         return trailing[current - iterator.size];
      } else {
         ExceptionThrower.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public Object previous() {
      if (this.hasPrevious()) {
         int current = this.index;
         ObjectArrayIterator iterator = this.treeIterator;
         int treeSize = iterator.size;
         if (current > treeSize) {
            this.index = current - 1;
            // With treeSize 64 and index 66, index becomes 65 and trailing[1] is returned. At
            // index 64, the tree iterator steps back instead.
            return this.trailingArray[this.index - treeSize];
         }

         this.index = current - 1;
         return iterator.previous();
      } else {
         ExceptionThrower.throwNoSuchElement();
         return null;
      }
   }
}
