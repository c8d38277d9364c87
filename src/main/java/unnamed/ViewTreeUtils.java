/*
 * Keeps a per-view list of disposables in a view tag, and disposes those lists for every view that
 * a sequence started from the given view yields.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewTreeUtils {

    public static final void disposeViewTree(View view) {
        view.getClass();
        YieldIterator iterator = YieldIterators.create(new ViewTreeSuspendLambda(view, null));
        while (iterator.hasNext()) {
            // getOrCreateState also attaches empty state to any yielded view that had none.
            ArrayList entries = getOrCreateState((View) iterator.next()).entries;
            // Dispose in reverse order of registration
            for (int index = CollectionsKt2.lastIndex(entries); -1 < index; index--) {
                ((DisposableEntry) entries.get(index)).handle.dispose();
            }
        }
    }

    public static final ViewDisposables getOrCreateState(View view) {
        // The tag slot holds a ViewDisposables created on first access, so later calls on the same
        // view reuse it.
        ViewDisposables state = (ViewDisposables) view.getTag(2131363153);
        if (state == null) {
            state = new ViewDisposables();
            view.setTag(2131363153, state);
        }
        return state;
    }
}
