/*
 * Callback interface with one method, onUpdate, which receives an UpdateData.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(UpdateData o);
}
