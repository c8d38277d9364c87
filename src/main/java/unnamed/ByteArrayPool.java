/*
 * Hands out and takes back 65536-byte buffers kept on a stack in pool, with freeCount marking its
 * top. obtain pops a free buffer or allocates a new one, recycle pushes back a whole chain of
 * returned buffers, and setTargetSize with trimToSize drops free buffers beyond a byte budget.
 * inUseCount counts buffers handed out and not yet recycled, and every method locks the pool.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ByteArrayPool {
    public final boolean recycleEnabled;
    public final int bufferSize;
    public PoolBuffer[] pool;
    public int inUseCount;
    public int targetSize;
    public int freeCount;

    public ByteArrayPool() {
        this.recycleEnabled = true;
        this.bufferSize = 65536;
        this.freeCount = 0;
        this.pool = new PoolBuffer[100];
    }

    public synchronized PoolBuffer obtain() {
        PoolBuffer poolBuffer;
        this.inUseCount++;
        int i = this.freeCount;
        if (i > 0) {
            PoolBuffer[] poolBufferArr = this.pool;
            int i2 = i - 1;
            this.freeCount = i2;
            poolBuffer = poolBufferArr[i2];
            Objects.requireNonNull(poolBuffer);
            this.pool[this.freeCount] = null;
        } else {
            poolBuffer = new PoolBuffer(new byte[this.bufferSize], 0);
            PoolBuffer[] poolBufferArr2 = this.pool;
            // Growing the array once handed-out buffers outnumber its slots leaves room for all of
            // them to be pushed back later.
            if (this.inUseCount > poolBufferArr2.length) {
                this.pool = Arrays.copyOf(poolBufferArr2, poolBufferArr2.length * 2);
            }
        }
        return poolBuffer;
    }

    public synchronized void recycle(PoolNode node) {
        while (node != null) {
            PoolBuffer[] poolBufferArr = this.pool;
            int i = this.freeCount;
            this.freeCount = i + 1;
            PoolBuffer buffer = (PoolBuffer) node.buffer;
            Objects.requireNonNull(buffer);
            poolBufferArr[i] = buffer;
            this.inUseCount--;
            node = (PoolNode) node.next;
            // The walk ends at the chain's end or at the first node that carries no buffer.
            if (node == null || ((PoolBuffer) node.buffer) == null) {
                node = null;
            }
        }
    }

    public synchronized void setTargetSize(int i) {
        boolean smaller = i < this.targetSize;
        this.targetSize = i;
        if (smaller) {
            trimToSize();
        }
    }

    public final synchronized void trimToSize() {
        // The number of free buffers kept is ceil(targetSize / bufferSize) minus buffers in use,
        // floored at zero; e.g. targetSize 200000 needs 4 buffers, so with 1 in use at most 3 stay
        // free.
        int max = Math.max(0, AnalyticsKeys.ceilDivide(this.targetSize, this.bufferSize) - this.inUseCount);
        if (max >= this.freeCount) {
            return;
        }
        Arrays.fill(this.pool, max, this.freeCount, (Object) null);
        this.freeCount = max;
    }
}
