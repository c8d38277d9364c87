/*
 * Singleton that holds a ThreadPool built with 5 and pool sizes derived from the processor count:
 * the core size is processors plus one and the maximum is twice processors plus one, so 4
 * processors give 5 and 9.
 */
package unnamed;

public final class ThreadPools {
    public static final ThreadPools INSTANCE;
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public final ThreadPool pool;

    public ThreadPools() {
        this.pool = new ThreadPool(5);
    }

    static {
        INSTANCE = new ThreadPools();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = (availableProcessors * 2) + 1;
    }
}
