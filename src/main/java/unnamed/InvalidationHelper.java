/*
 * Wires a Room database to a ScreenReloader tracker for the given tables and routes the tracker's
 * invalidation callbacks back into this object. The constructor builds the tracker with
 * database.trackerOption and a function reference bound to notifyInvalidatedObservers. It then
 * creates two InvalidationRunnable instances tagged 16 and 17. Only then does it assign the
 * tracker's listener, which needs the tracker to exist. The observers map keeps insertion order.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationHelper {
    public final RoomDatabase database;
    public final InvalidationRunnable removeRunnable;
    public final InvalidationRunnable addRunnable;
    public final ScreenReloader tracker;
    public final LinkedHashMap observers = new LinkedHashMap();
    public final ReentrantLock lock = new ReentrantLock();
    public final Object stateLock;
    public InvalidationHelper(RoomDatabase database, LinkedHashMap tableMap, LinkedHashMap extraTableMap, String... tableNames) {
        this.database = database;
        this.tracker = new ScreenReloader(database, tableMap, extraTableMap, tableNames, database.trackerOption, new ReceiverDispatchFunction(1, this, InvalidationHelper.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 18));
        this.addRunnable = new InvalidationRunnable(this, 16);
        this.removeRunnable = new InvalidationRunnable(this, 17);
        Collections.newSetFromMap(new IdentityHashMap());
        this.stateLock = new Object();
        this.tracker.listener = new ScreenBindingLambda(this, 0);
    }
}
