/*
 * LRU cache whose behavior depends on the constructor used: mode 0 compiles SQL strings into
 * statements through a database wrapper with capacity 25, mode 1 keeps bitmaps and hands removed
 * ones to a weak cache, and mode 2, with capacity 20, loads per-app configuration from storage on
 * a miss. create, entryRemoved and sizeOf each switch on mode and defer to LruCacheBase for the
 * cases they don't cover.
 */
package unnamed;

import coil.memory.MemoryCache$Key;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MultiModeCache extends LruCacheBase {
    /**
     * Set only by the constructors to 0, 1 or 2; the type of delegate follows it, and each branch
     * casts delegate to match.
     */
    public final int mode;
    public final Object delegate;

    public MultiModeCache(SqliteDatabaseWrapper databaseWrapper) {
        super(25);
        this.mode = 0;
        this.delegate = databaseWrapper;
    }

    /**
     * Only this mode takes its capacity from the caller, and sizeOf weighs its entries by their
     * stored size instead of the base measure.
     */
    public MultiModeCache(int i, StrongMemoryCacheImpl memoryCache) {
        super(i);
        this.mode = 1;
        this.delegate = memoryCache;
    }

    public MultiModeCache(ConfigManager configManager) {
        super(20);
        this.mode = 2;
        this.delegate = configManager;
    }

    @Override
    public Object create(Object obj) {
        switch (mode) {
            case 0:
                String sql = (String) obj;
                // A null SQL string throws before anything is compiled.
                sql.getClass();
                return ((SqliteDatabaseWrapper) this.delegate).database.compileStatement(sql);
            case 1:
            default:
                // Mode 1 and any other mode defer to the base create.
                return super.create(obj);
            case 2:
                String appId = (String) obj;
                acd.e(appId);
                ConfigManager manager = (ConfigManager) this.delegate;
                manager.ensureInitialized();
                acd.e(appId);
                MeasurementDatabase database = manager.storage.database;
                ComponentContext.checkInitialized(database);
                BundleStorage stored = database.loadConfig(appId);
                ConfigEntry result;
                // Nothing stored for appId means create returns null for this key.
                if (stored == null) {
                    result = null;
                } else {
                    LogSink logger = ((MeasurementClient2) manager.client).logSink;
                    MeasurementClient2.checkComponent(logger);
                    logger.verbose.log(appId, "Populate EES config from database on cache miss. appId");
                    // The stored bytes are parsed and applied through the manager, and the
                    // returned value is then looked up in manager.configCache rather than taken
                    // from parseConfig directly.
                    manager.applyConfig(appId, manager.parseConfig(appId, (byte[]) stored.data));
                    LruCacheBase cache = manager.configCache;
                    LinkedHashMap copy;
                    // The cache's backing map is copied entry by entry while holding its lock, so
                    // the lookup of appId below reads a snapshot outside the lock.
                    synchronized ((CacheLock) cache.lock) {
                        Set entries = ((LinkedHashMap) ((AuthorizedConfiguration) cache.store).map).entrySet();
                        entries.getClass();
                        int size = entries.size();
                        copy = new LinkedHashMap<>(size);
                        Set entries2 = ((LinkedHashMap) ((AuthorizedConfiguration) cache.store).map).entrySet();
                        entries2.getClass();
                        Iterator iterator = entries2.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            copy.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // If applying the config left no entry for appId, the copy has none and create
                    // returns null.
                    result = (ConfigEntry) copy.get(appId);
                }
                return result;
        }
    }

    @Override
    public void entryRemoved(Object obj, Object obj2, Object obj3) {
        try {
            switch (mode) {
                case 0:
                    String sql = (String) obj;
                    DatabaseCursor cursor = (DatabaseCursor) obj2;
                    DatabaseCursor newValue = (DatabaseCursor) obj3;
                    sql.getClass();
                    cursor.getClass();
                    // Mode 0 closes the removed value after null-checking the key and that value.
                    cursor.close();
                    break;
                case 1:
                    MemoryCache$Key key = (MemoryCache$Key) obj;
                    CachedBitmap oldValue = (CachedBitmap) obj2;
                    CachedBitmap newValue2 = (CachedBitmap) obj3;
                    ((WeakBitmapCache) ((StrongMemoryCacheImpl) this.delegate).weakMemoryCache).set(key, oldValue.bitmap, oldValue.extras, oldValue.size);
                    break;
                default:
                    super.entryRemoved(obj, obj2, obj3);
                    break;
            }
        } catch (Throwable th) {
            // Any Throwable, including a checked one from close, escapes unwrapped through
            // rethrow$.
            throw rethrow$(th);
        }
    }

    @Override
    public int sizeOf(Object obj, Object obj2) {
        switch (mode) {
            case 1:
                MemoryCache$Key key = (MemoryCache$Key) obj;
                CachedBitmap value = (CachedBitmap) obj2;
                // Mode 1 weighs each entry by its stored size field.
                return value.size;
            default:
                return super.sizeOf(obj, obj2);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without a throws clause, and
     * the RuntimeException return type lets callers write throw rethrow$(th).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
