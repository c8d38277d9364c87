/*
 * Static holders for one composition local, built from a LambdaDispatcher, and one registry.
 */
package unnamed;

public abstract class Dependencies {

    public static final CompositionLocal cache = new CompositionLocal(new LambdaDispatcher(14));

    public static final Registry registry = new Registry();
}
