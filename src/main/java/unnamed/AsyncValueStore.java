/*
 * Contract for publishing a value, fetching it through a suspend continuation, and checking
 * whether it is ready.
 */
package unnamed;

public interface AsyncValueStore {
    void publish(Object value);
    Object fetch(SuspendContinuation consumer);
    boolean isReady();
}
