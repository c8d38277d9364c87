/*
 * Receives item add, update and remove events and start and stop; a change defaults to an update.
 */
package unnamed;

public interface ScreenLifecycleListener {
    void onUpdate(ViewItem item);

    void onRemove(ViewItem item);

    void onAdd(ViewItem item);

    void onStart();

    void onStop();

    default void onChange(ViewItem item) {
        onUpdate(item);
    }
}
