/*
 * Abstract Identifiable whose getId returns 1 for every instance.
 */
package unnamed;

public abstract class SingleIdItem implements Identifiable {
    @Override
    public final long getId() {
        return 1L;
    }
}
