/*
 * A value provider that also reports a priority and whether it is ready.
 */
package unnamed;

public interface ItemStatus extends ValueProvider {
    int getPriority();

    boolean isReady();
}
