/*
 * Delivers DataCollectionDefaultChange events to subscribed listeners, each on the executor it
 * registered with. While pendingEvents is non-null, dispatch only appends to that queue. Otherwise
 * it snapshots the listener entries under the lock and posts one DispatchTask2 per listener.
 */
package unnamed;

import com.google.firebase.DataCollectionDefaultChange;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventDispatcher2 implements EventListener2, EventSource {
    public final Executor executor;
    public final HashMap listenersByType = new HashMap();
    public ArrayDeque pendingEvents = new ArrayDeque();

    public EventDispatcher2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void dispatch(DispatchEvent dispatchEvent) {
        Set set;
        // getClass() forces a NullPointerException on a null event before anything is queued.
        dispatchEvent.getClass();
        synchronized (this) {
            // While events are still being queued, hold them back instead of delivering.
            ArrayDeque arrayDeque = this.pendingEvents;
            if (arrayDeque != null) {
                arrayDeque.add(dispatchEvent);
                return;
            }
        }
        synchronized (this) {
            Map map = (Map)this.listenersByType.get(DataCollectionDefaultChange.class);
            set = map == null ? Collections.EMPTY_SET : map.entrySet();
        }
        // Iterates outside the lock; the ConcurrentHashMap entry view tolerates concurrent
        // subscribe calls without a ConcurrentModificationException.
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            ((Executor) entry.getValue()).execute(new DispatchTask2(12, entry, dispatchEvent));
        }
    }

    /**
     * Creates the listener map on first use; subscribing the same listener again replaces its
     * executor rather than adding a second entry.
     */
    public final void subscribe(Executor executor, Listener dataCollectionDefaultChange) {
        synchronized (this) {
            executor.getClass();
            if(!listenersByType.containsKey(DataCollectionDefaultChange.class)) {
                listenersByType.put(DataCollectionDefaultChange.class, new ConcurrentHashMap());
            }
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)listenersByType.get(DataCollectionDefaultChange.class);
            concurrentHashMap.put(dataCollectionDefaultChange, executor);
        }
    }
}
