/*
 * Read-only nested snapshot. It registers with its parent on creation and deregisters on dispose,
 * exposes a read observer but no write observer, and rejects every modification. Nested snapshots
 * taken from it are further read-only snapshots with the same id and parent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends SnapshotHandle {
    public final Function1 readObserver;
    public final SnapshotHandle parent;

    public ReadOnlySnapshot(long j, SnapshotId snapshotId,
            Function1 function1, SnapshotHandle snapshotHandle) {
        super(j, snapshotId);
        this.readObserver = function1;
        this.parent = snapshotHandle;
        // This call is paired with nestedDeactivated in dispose, so each instance has to be
        // disposed to balance it.
        snapshotHandle.nestedActivated();
    }

    @Override
    public final void dispose() {
        // Does nothing when disposed is already set.
        if (!disposed) {
            if (this.id != this.parent.getId()) {
                releasePinning();
            }
            this.parent.nestedDeactivated();
            super.dispose();
        }
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void nestedActivated() {
        SnapshotChecks.failUnsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        SnapshotChecks.failUnsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
    }

    @Override
    public final void recordModified(FmaAccessor fmaAccessor) {
        FmaConfig fmaConfig = FmaManager.config;
        // Any attempt to record a write fails with IllegalStateException.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final SnapshotHandle takeNestedSnapshot(Function1 function1) {
        // The new snapshot is given this.parent rather than this, because this class's own
        // nestedActivated throws. Its read observer merges the new observer with this one's.
        return new ReadOnlySnapshot(this.id, this.invalid, FmaManager.mergeObservers(function1, this.readObserver,
                true), this.parent);
    }
}
