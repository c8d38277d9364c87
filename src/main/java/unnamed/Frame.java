/*
 * Describes one frame spanning startTime to endTime, with a process-wide id drawn from a shared
 * atomic counter. The constructor builds an immutable list of FrameLayer entries, one per item of
 * each StreamGroup whose id matches a stream key of the FrameSource. Layers of the same group
 * share one AtomicIntBox seeded with that group's item count. The frame starts in
 * FrameStage.STARTED, and listeners starts as an empty CopyOnWriteArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

public final class Frame {
    public static final AtomicCounter counter;
    public final long startTime;
    public final long endTime;
    public final long frameId;
    public final FrameHandle observer;
    public final MutableCartItems layers;
    public final AtomicRefBox state;
    public final AtomicIntBox sizeState;
    public final CopyOnWriteArrayList listeners;

    static {
        AtomicCounter initialCounter = new AtomicCounter();
        // Starting at 0 with incrementAndGet makes the first frame's id 1, and each later frame's
        // id one higher.
        initialCounter.a = 0L;
        counter = initialCounter;
    }

    public Frame(FrameSource frameSource, long j, long j2, Set set) {
        frameSource.getClass();
        set.getClass();
        this.startTime = j;
        this.endTime = j2;
        AtomicCounter frameId = counter;
        frameId.getClass();
        this.frameId = AtomicCounter.UPDATER.incrementAndGet(frameId);
        this.observer = new FrameHandle(this);
        MutableCartItems mutableCartItemsB = ResourceIds2.newList();
        // Streams with no matching group add no layers. If several groups share an id, the first
        // in the set's iteration order is used.
        for (Object key : frameSource.streams().keySet()) {
            int i = ((StreamIdFormatter) key).value;
            Iterator it = set.iterator();
            Object next = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next2 = it.next();
                if (((StreamGroup) next2).id == i) {
                    next = next2;
                    break;
                }
            }
            StreamGroup group = (StreamGroup) next;
            if (group != null) {
                ArrayList arrayList = group.items;
                // One box is created per group, before the item loop, so all of that group's
                // layers see the same counter. For example, a group of 3 items yields 3 layers
                // sharing a box holding 3.
                AtomicIntBox sizeBox = Atomics.intOf(arrayList.size());
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    mutableCartItemsB.add(new FrameLayer(this, i, ((TrackRef) arrayList.get(i2)).index, sizeBox));
                }
            }
        }
        this.layers = ResourceIds2.freeze(mutableCartItemsB);
        this.state = Atomics.refOf(FrameStage.STARTED);
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(this.layers, 10));
        ListIteratorWrapper layerIterator = (ListIteratorWrapper) this.layers.listIterator(0);
        while (layerIterator.hasNext()) {
            arrayList2.add(new StreamIdFormatter(((FrameLayer) layerIterator.next()).streamId));
        }
        // sizeState is seeded from the size of a collection that CollectionsKt builds from the
        // layers' stream ids.
        this.sizeState = Atomics.intOf(CollectionsKt.o0(CollectionsKt.r0(arrayList2)).size());
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Frame-");
        String str = "FrameId(value=" + this.frameId + ')';
        sb.append(str);
        sb.append('(');
        sb.append(this.startTime);
        sb.append('@');
        return ApplicationValidator.appendClosing(sb, this.endTime, ')');
    }
}
