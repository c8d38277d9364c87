/*
 * Holds a float in a snapshot state record chain. Reads go through the readable record for the
 * current snapshot. Writes skip equal values, take the writable record under the global snapshot
 * lock, and notify after the lock is released.
 */
package unnamed;

import kotlin.Unit;

public abstract class MutableFloatStateImpl extends StateObjectBase implements MutableFloatState, FloatState {
    public FloatStateRecord firstRecord;

    @Override
    public final StateRecord firstStateRecord() {
        return firstRecord;
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        firstRecord = (FloatStateRecord) value;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        FloatStateRecord floatStateRecord2 = (FloatStateRecord) stateRecord2;
 // Returns the second record when the second and third hold the same float, and null otherwise.
 return floatStateRecord2.value == ((FloatStateRecord) stateRecord3).value ? stateRecord2 : null;    }

    public final float getFloatValue() {
        return ((FloatStateRecord) SnapshotKt.readable(firstRecord, this)).value;

    }

    @Override
    public final SnapshotMutationPolicy policy() {
        return LockHolder.POLICY;
    }

    public final void setFloatValue(float f) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) SnapshotKt.current(firstRecord);
        // Float == means NaN never equals itself, so setting NaN always writes, while 0.0 and -0.0
        // compare equal, so switching the sign of zero is skipped.
        if (floatStateRecord.value == f) {
            return;
        }

        FloatStateRecord floatStateRecord2 = firstRecord;
        Snapshot takeNewSnapshot;
        // The snapshot and the writable record are obtained together under SnapshotKt.lock, so the
        // write lands in the snapshot just taken.
        synchronized (SnapshotKt.lock) {
            takeNewSnapshot = SnapshotKt.takeNewSnapshot();
            FloatStateRecord floatStateRecord3 = (FloatStateRecord) SnapshotKt.writable(floatStateRecord2, this, takeNewSnapshot, floatStateRecord);
            floatStateRecord3.value = f;
            Unit unit = Unit.INSTANCE;
        }
        // The notification happens outside the lock.
        SnapshotKt.notifyWrite(takeNewSnapshot, this);

    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatStateRecord) SnapshotKt.current(firstRecord)).value + ")@" + hashCode();
    }
}
