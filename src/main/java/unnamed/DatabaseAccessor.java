/*
 * Gives synchronous access to AppDatabase by passing small lambda objects to
 * DbUtil.performBlocking, which blocks the caller until the result is available. count, getAll and
 * getById pass true, false as the two flags, and writeById passes false, true. The int arguments
 * to the adapters and lambdas choose which operation each one runs.
 */
package unnamed;

import java.util.List;

public final class DatabaseAccessor {
    public final AppDatabase database;
    public final EntityAdapter metaDao;
    public final EntityAdapter pageDao;
    public final EntityAdapter historyDao;
    public final EntityWriter cacheReader;
    public final EntityWriter cacheWriter;

    public DatabaseAccessor(AppDatabase database) {
        this.database = database;
        metaDao = new EntityAdapter(this, 2);
        pageDao = new EntityAdapter(3);
        historyDao = new EntityAdapter(this, 4);
        cacheReader = new EntityWriter(this);
        cacheWriter = new EntityWriter();
    }

    public static void writeById(DatabaseAccessor dao, long id) {
        DbUtil.performBlocking(dao.database, false, true, new IdLambda(id, 13));
    }

    public final int count() {
        ObjectFactory block = new ObjectFactory(11);
        // The blocking result comes back as a Number and is narrowed to int.
        return ((Number) DbUtil.performBlocking(database, true, false, block)).intValue();
    }

    public final List getAll() {
        ObjectFactory block = new ObjectFactory(this, 14);
        return (List) DbUtil.performBlocking(database, true, false, block);
    }

    public final StoredItem getById(long id) {
        IdLambda block = new IdLambda(id, 16);
        return (StoredItem) DbUtil.performBlocking(database, true, false, block);
    }
}
