/*
 * Single-method callback whose onResult is handed an ActivityHost.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(final ActivityHost host);
}
