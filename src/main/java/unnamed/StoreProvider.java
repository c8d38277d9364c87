/*
 * Supplies a DataStore: each provider wraps a new store in a ValueHolder, and get returns the
 * holder's value cast to DataStore.
 */
package unnamed;

public final class StoreProvider implements Provider {
    public static final StoreProvider INSTANCE = new StoreProvider();
    public final ValueHolder holder;

    public StoreProvider() {
        DataStore store = new DataStore();
        this.holder = new ValueHolder(store);
    }

    @Override
    public final DataStore get() {
        return (DataStore) this.holder.value;
    }
}
