/*
 * Pairs a database handle with its own ObjectPool, created with the argument 5.
 */
package unnamed;

public final class ResourceHolder {

    public final DatabaseHandle source;
    public final ObjectPool cache = new ObjectPool(5);

    public ResourceHolder(DatabaseHandle database) {
        this.source = database;
    }
}
