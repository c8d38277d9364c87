/*
 * Forwards range-changed and range-removed list updates to the main executor as PostedAction
 * tasks, so they are handled there rather than on the caller's thread.
 */
package unnamed;

public final class MainThreadListUpdateCallback extends ListUpdateBase {
    @Override
    public final void onRangeChanged(int position, int count) {
        MainExecutors.main().execute(new PostedAction(this, count));
    }

    @Override
    public final void onRangeRemoved(int position) {
        MainExecutors.main().execute(new PostedAction(this));
    }
}
