/*
 * Listener for a task's lifecycle and outcome; results and errors both arrive as ResultData.
 */
package unnamed;

public interface Callbacks {
    void onResult(ResultData data);

    void onError(ResultData data);

    void onStart();

    void onStop();
}
