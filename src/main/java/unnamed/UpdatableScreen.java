/*
 * Value writer that can also be told to update through onUpdate.
 */
package unnamed;

public interface UpdatableScreen extends ValueWriter {
    void onUpdate();
}
