/*
 * Gets and sets one StateEntry; merge defaults to null whatever its arguments.
 */
package unnamed;

public interface StateEntryHolder {
    StateEntry getEntry();
    void setEntry(StateEntry entry);

    default StateEntry merge(StateEntry entry1, StateEntry entry2, StateEntry entry3) {
        return null;
    }
}
