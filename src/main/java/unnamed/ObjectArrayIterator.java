/*
 * Iterates a tree of 32-slot Object arrays in both directions. The path array is the chain of
 * nodes from the root at path[0] down to the leaf at path[height - 1] that holds the current
 * index, and crossing a leaf boundary refills only the levels whose index segments changed.
 */
package unnamed;

public final class ObjectArrayIterator extends PersistentVectorIteratorBase {
   public int height;
   public Object[] path;
   public boolean atEnd;

   public ObjectArrayIterator(Object[] root, int index, int size, int height) {
      super(index, size);
      this.height = height;
      Object[] path = new Object[height];
      this.path = path;
      boolean atEnd;
      // At the end position the path is built for index - 1, so with size 5 and index 5 it points
      // at the leaf of element 4, which previous() then reads without realigning.
      if (index == size) {
         atEnd = true;
      } else {
         atEnd = false;
      }

      this.atEnd = atEnd;
      path[0] = root;
      this.fillPath(index - (atEnd ? 1 : 0), 1);
   }

   public final Object currentElement() {
      int slot = this.index & 31;
      Object leaf = this.path[this.height - 1];
      leaf.getClass();
      return ((Object[])leaf)[slot];
   }

   public final void fillPath(int index, int level) {
      int shift = (this.height - level) * 5;

      for(int i = level; i < this.height; ++i) {
         Object[] path = this.path;
         Object parent = path[i - 1];
         parent.getClass();
         path[i] = ((Object[])parent)[VectorUtils.indexSegment(index, shift)];
         shift -= 5;
      }

   }

   // Refills the path below the lowest level whose segment equals the given one
   public final void alignPath(int segment) {
      int shift;
      // Counts how many low segments of the index equal the given one. If the two lowest match,
      // shift ends at 10 and fillPath restarts at level height - 2; with height 3 that is level 1,
      // rebuilding everything below the root.
      for(shift = 0; VectorUtils.indexSegment(this.index, shift) == segment; shift += 5) {
      }

      if (shift > 0) {
         int height = this.height;
         int index = this.index;
         this.fillPath(index, height - 1 - shift / 5 + 1);
      }

   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         Object element = this.currentElement();
         int next = this.index + 1;
         this.index = next;
         if (next == this.size) {
            this.atEnd = true;
            return element;
         } else {
            this.alignPath(0);
            return element;
         }
      } else {
         ExceptionThrower.throwNoSuchElement();
      }

      return null;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         int previous = this.index - 1;
         this.index = previous;
         if (this.atEnd) {
            this.atEnd = false;
            return this.currentElement();
         } else {
            this.alignPath(31);
            return this.currentElement();
         }
      } else {
         ExceptionThrower.throwNoSuchElement();
         return null;
      }
   }
}
