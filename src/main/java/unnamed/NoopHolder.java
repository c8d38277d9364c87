/*
 * Stateless Holder implementation shared through its one INSTANCE.
 */
package unnamed;

public final class NoopHolder implements Holder {
    public static final NoopHolder INSTANCE = new NoopHolder();
}
