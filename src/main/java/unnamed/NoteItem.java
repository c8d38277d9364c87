/*
 * List entry carrying only a collapsed flag, so two NoteItems are equal, hash alike and print
 * alike exactly when their flags match.
 */
package unnamed;

public final class NoteItem implements ListItem {
   public final boolean collapsed;

   public NoteItem(boolean collapsed) {
      this.collapsed = collapsed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoteItem)) {
         return false;
      } else {
         NoteItem item = (NoteItem)other;
         return this.collapsed == item.collapsed;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.collapsed);
   }

   @Override
   public final String toString() {
      return "NoteItem(collapsed=" + this.collapsed + ")";
   }
}
