package unnamed;

/**
 * An operation that can be cancelled.
 */
public interface Cancellable {
    void cancel();

    /**
     * Reports whether the operation is still active and not cancelled.
     */
    boolean isActive();
}
