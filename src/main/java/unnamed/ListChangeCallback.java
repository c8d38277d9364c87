/*
 * Receives list updates as index ranges for changes, inserts and removals, plus single moves.
 */
package unnamed;

public interface ListChangeCallback {
    void onChanged(int index, int count);

    void onInserted(int index, int count);

    void onMoved(int fromIndex, int toIndex);

    void onRemoved(int index, int count);
}
