/*
 * Supplies an elapsed time as a long, in units the implementation chooses.
 */
package unnamed;

public interface TimeSupplier {
    long getElapsed();
}
