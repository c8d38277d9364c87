/*
 * Wraps an int in an InputMethod kept in Compose snapshot state compared by structural equality.
 */
package unnamed;

public final class IntStateHolder implements StateHolder {
   public final ObservableState state;

   public IntStateHolder(int value) {
      this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new InputMethod(value), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
   }
}
