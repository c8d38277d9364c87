/*
 * Snapshot wrapper that carries its own read observer but forwards status, dirtiness, write count,
 * commit and applyChanges to a delegate: the parent, or the global snapshot when there is none.
 * Disposing can cascade to the parent, and nested snapshots are either taken from the delegate
 * with the merged observer or wrapped with it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NestedSnapshot extends SnapshotHandle {
    public final SnapshotHandle parent;
    public final boolean wrapOnWrite;
    public final boolean disposeParent;

    public Function1 readObserver;

    public final long id;

    public NestedSnapshot(SnapshotHandle parent, Function1 onRead, boolean wrapOnWrite, boolean disposeParent) {
        super(0L, IdSet.EMPTY);
        SubscriptionArgFactory entry = SnapshotGlobals.defaultEntry;
        this.parent = parent;
        this.wrapOnWrite = wrapOnWrite;
        this.disposeParent = disposeParent;
        Function1 function1Var;
        // The caller's observer is merged with the parent's, falling back to the global snapshot's
        // observer both when there is no parent and when the parent reports none.
        if (parent != null) {
            function1Var = parent.getReadObserver();
            if (function1Var == null) {
                function1Var = SnapshotGlobals.globalSnapshot.readObserver;
            }
        } else function1Var = SnapshotGlobals.globalSnapshot.readObserver;
        this.readObserver = SnapshotGlobals.mergeObservers(onRead, function1Var, wrapOnWrite);
        this.id = ThreadUtil.currentThreadId();
    }

    @Override
    public final void dispose() {
        disposed = true;
        // The parent is disposed only when this wrapper was created with disposeParent set.
        if (disposeParent && parent != null) {
            parent.dispose();
        }
    }

    @Override
    public final IdSet getStatus() {
        return getDelegate().getStatus();
    }

    @Override
    public final Function1 getReadObserver() {
        return readObserver;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final boolean isDirty() {
        return getDelegate().isDirty();
    }

    @Override
    public final long getWriteCount() {
        return getDelegate().getWriteCount();
    }

    @Override
    public final void markDirty() {
        // Dirty marking is rejected through SnapshotErrors.unsupportedOperation.
        SnapshotErrors.unsupportedOperation();
        throw null;
    }

    @Override
    public final void markUnused() {
        SnapshotErrors.unsupportedOperation();
        throw null;
    }

    @Override
    public final void commit() {
        getDelegate().commit();
    }

    @Override
    public final void applyChanges(FmaAccessor parent) {
        getDelegate().applyChanges(parent);
    }

    @Override
    public final SnapshotHandle nestedSnapshot(Function1 onRead) {
        Function1 readObserver = SnapshotGlobals.mergeObservers(onRead, this.readObserver, true);
        // With wrapOnWrite the delegate receives the merged observer directly; otherwise the
        // delegate's plain nested snapshot is wrapped with it.
        if (this.wrapOnWrite) {
            return getDelegate().nestedSnapshot(readObserver);
        } else return SnapshotGlobals.wrapWithObserver(getDelegate().nestedSnapshot(null), readObserver, true);
    }

    public final SnapshotHandle getDelegate() {
        SnapshotHandle delegate = this.parent;
        if (delegate == null) {
            delegate = SnapshotGlobals.globalSnapshot;
        }
        return delegate;
    }
}
