/*
 * Callback that takes a media source and a result payload together.
 */
package unnamed;

public interface ResultListener {
    void onResult(MediaSourceBase mediaSourceBase, ResultPayload resultPayload);
}
