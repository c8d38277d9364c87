/*
 * Pool of slots that lets each caller acquire a slot and release it later, and that counts the
 * slots in use. The slot array is created lazily by the subclass and doubled when full. acquire
 * scans it round-robin from cursor until a slot's allocate call succeeds. release frees a slot and
 * resumes the continuations it returns. An optional CountFlow, created by getSharedFlow and seeded
 * with the current size, follows the count through adjust calls made outside the pool's monitor.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ObjectPool {
    /**
     * Next index the scan starts from. release resets it to zero once the pool is empty.
     */
    public int cursor;
    public CountFlow sharedFlow;
    /**
     * Number of slots currently acquired and not yet released.
     */
    public int size;
    public PoolSlot[] slots;

    public abstract PoolSlot createSlot();

    public abstract PoolSlot[] createSlotArray();

    public final PoolSlot acquire() {
        PoolSlot slot;
        CountFlow flow;
        synchronized(this) {
            PoolSlot[] poolSlots = this.slots;
            if(poolSlots == null) {
                poolSlots = this.createSlotArray();
                this.slots = poolSlots;
            }
            else if(this.size >= poolSlots.length) {
                poolSlots = Arrays.copyOf(poolSlots, poolSlots.length * 2);
                this.slots = poolSlots;
            }
            int index = this.cursor;
            do {
                slot = poolSlots[index];
                // Empty entries are filled lazily with createSlot before allocate is tried on
                // them.
                if(slot == null) {
                    slot = this.createSlot();
                    poolSlots[index] = slot;
                }
                ++index;
                // The index wraps to 0 past the end, so the scan is circular from cursor.
                if(index >= poolSlots.length) {
                    index = 0;
                }
            }
            while(!slot.allocate(this));
            this.cursor = index;
            ++this.size;
            flow = this.sharedFlow;
        }
        // The flow is adjusted after the monitor is released, using the reference read inside it.
        if(flow != null) {
            flow.adjust(1);
        }
        return slot;
    }

    public final void release(PoolSlot context) {
        Continuation[] continuations;
        CountFlow flow;
        synchronized(this) {
            --this.size;
            flow = this.sharedFlow;
            if(this.size == 0) {
                this.cursor = 0;
            }
            context.getClass();
            // free returns the continuations waiting on this slot; they are resumed with Unit
            // after the lock is released, and null entries are skipped.
            continuations = context.free(this);
        }
        for(int index = 0; index < continuations.length; ++index) {
            Continuation continuation = continuations[index];
            if(continuation != null) {
                ResultCompanion resultCompanion = ResultValue.Companion;
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
        if(flow != null) {
            flow.adjust(-1);
        }
    }

    public final CountFlow getSharedFlow() {
        synchronized(this) {
            CountFlow flow = this.sharedFlow;
            if(flow == null) {
                // The flow is created on first request with DROP_OLDEST overflow and starts from
                // the current size, so later adjust calls keep it in step.
                flow = new CountFlow(1, 0x7FFFFFFF, BufferOverflow.DROP_OLDEST);
                flow.setInitial(this.size);
                this.sharedFlow = flow;
            }
            return flow;
        }
    }
}
