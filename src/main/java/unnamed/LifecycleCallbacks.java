/*
 * Declares a pause and resume pair of callbacks.
 */
package unnamed;

public interface LifecycleCallbacks {
    void pause();

    void resume();
}
