/*
 * Pairs a source action with an observable Compose int state that starts at 0.
 */
package unnamed;

public final class ObservableHolder {

    public ObservableHolder(final ReminderSyncAction source) {
        this.source = source;
        this.value = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }


    public final MutableIntValue value;

    public final ReminderSyncAction source;
}
