/*
 * Observable insets for one inset type, identified by a key that is used as a bit mask. update
 * copies the insets and the visibility for that key from an InsetsSnapshot into two Compose
 * snapshot states, so readers of getValue and visible see the change. Equality and hashing use the
 * key alone.
 */
package unnamed;

public final class LayoutState implements InsetsProvider {

   public final int key;
   public final String label;
   public final MutableState valueState;
   public final MutableState visible;

   public LayoutState(int key, String label) {
      this.key = key;
      this.label = label;
      // Starts at EdgeInsets.NONE and visible until the first matching update.
      this.valueState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(EdgeInsets.NONE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      this.visible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
   }

   public final EdgeInsets getValue() {
      return (EdgeInsets)this.valueState.getValue();
   }

   public final void setVisible(boolean value) {
      this.visible.setValue(value);
   }

   public final void update(InsetsSnapshot info, int mask) {
      // A mask of 0 updates every state; otherwise only a state whose key shares a bit with the
      // mask is updated. Example: key 8 updates for mask 9 but not for mask 3.
      if (mask == 0 || (mask & this.key) != 0) {
         this.valueState.setValue(info.impl.getInsets(this.key));
         this.setVisible(info.impl.isVisible(this.key));
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         // The label is ignored, so two states with equal keys are equal.
         if (other instanceof LayoutState && this.key == ((LayoutState)other).key) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.key;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Produces label(left, top, right, bottom), reading getValue once for each side.
      builder = builder.append(this.label).append('(').append(this.getValue().left).append(", ");
      builder = builder.append(this.getValue().top).append(", ");
      builder = builder.append(this.getValue().right).append(", ");
      return CommonUtils3.appendAndClose(builder, this.getValue().bottom, ')');
   }
}
