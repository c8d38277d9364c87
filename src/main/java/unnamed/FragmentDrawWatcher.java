/*
 * Adds a draw listener to each activity's decor view the first time a fragment of that activity
 * attaches, unless the watcher is disabled.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Для каждой активити один раз добавляет
 * слушатель отрисовки на её decor view.
 */
public final class FragmentDrawWatcher implements FragmentCallbacks {

    public volatile boolean disabled;

    /**
     * Weak keys let tracked activities be collected once nothing else holds them.
     */
    public final Set trackedActivities = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onFragmentAttached(FragmentActivity activity) {
        // add returns false for an activity already seen, so the listener is never added twice;
        // while the watcher is disabled, activities are not recorded and can still be hooked after
        // it is enabled again.
        if (this.disabled || !this.trackedActivities.add(activity)) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(new DecorViewDrawListener(this, decorView));
    }
}
