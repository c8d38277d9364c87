/*
 * Splits the input text lazily into index ranges between delimiter matches. computeNext asks the
 * input's matcher for the next (start, length) match from position next and keeps the range before
 * it. hasNext and next compute only when state is -1, so they may be called in any order.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DelimitedRangeIterator implements Iterator, LineSequence {
   public final DelimitedSequence input;
   /**
    * -1 means the next range is not computed yet, 1 means range holds it, and 0 means iteration is
    * over.
    */
   public int state;
   public IntRange range;
   public int start;
   public int next;
   public int matchCount;

   public DelimitedRangeIterator(DelimitedSequence inp) {
      this.input = inp;
      this.state = -1;
      this.start = this.next = Ranges.coerceIn(0, 0, inp.text.length());
   }

   public final void computeNext() {
      CharSequence text = this.input.text;
      // A negative next means the final range was already returned, so iteration ends.
      if (this.next < 0) {
         this.state = 0;
         this.range = null;
      } else {
         int limit = this.input.limit;
         // matchCount advances only when limit is positive. With limit 2, the first call searches
         // and the second returns the remainder, so at most limit ranges come out.
         if ((limit <= 0 || ++this.matchCount < limit) && this.next <= text.length()) {
            Pair match = (Pair)this.input.matcher.invoke(text, this.next);
            if (match == null) {
               this.range = new IntRange(this.start, StringsKt.getLastIndex(text));
               this.next = -1;
            } else {
               int start = ((Number)match.getFirst()).intValue();
               int length = ((Number)match.getSecond()).intValue();
               // The range ends just before the match. For "a,b" with a match at (1, 1), this
               // gives 0..0, and the next range starts at 2.
               this.range = Ranges.until(this.start, start);
               this.next = start + length;
               this.start = this.next;
               // An empty match must still move the search forward
               if (length == 0) {
                  ++this.next;
               }
            }
         } else {
            this.range = new IntRange(this.start, StringsKt.getLastIndex(text));
            this.next = -1;
         }

         this.state = 1;
      }
   }

   @Override
   public boolean hasNext() {
      if (this.state == -1) {
         this.computeNext();
      }

      return this.state == 1;
   }

   @Override
   public Object next() {
      if (this.state == -1) {
         this.computeNext();
      }

      if (this.state != 0) {
         IntRange current = this.range;
         this.range = null;
         this.state = -1;
         return current;
      } else {
         ExceptionThrower.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
