/*
 * Finds, within a view's subtree, the view whose unhandled-key-listeners tag holds a non-empty
 * list, considering only views present in trackedViews. Children are tried before the view itself,
 * so a matching descendant wins over its parent.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;
import ru.talvira.app.R;

public final class ViewTagFinder {
    public static final ArrayList pendingViews = new ArrayList<>();
    public WeakReference rootReference;
    public SparseArray keyedTags;
    public WeakHashMap trackedViews;

    // Searches the tracked views depth first, children from last to first.
    public final View findTaggedChild(View target) {
        final WeakHashMap tracked = this.trackedViews;
        // A null map or a view not in it returns null without visiting its children, so an
        // untracked view hides its whole subtree.
        if (tracked != null && tracked.containsKey(target)) {
            if (target instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) target;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View found = findTaggedChild(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            ArrayList keys = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
            if (keys != null) {
                int last = keys.size() - 1;
                // Only a non-empty list makes the view a match; an empty or missing list falls
                // through to null.
                if (last >= 0) {
                    keys.get(last);
                    return target;
                }
            }
        }
        return null;
    }
}
