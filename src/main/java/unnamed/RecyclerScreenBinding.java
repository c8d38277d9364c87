/*
 * Typed view references for a layout with a FrameLayout root, a RecyclerView and an included
 * loading-state layout. bind resolves both children and wraps the included one in
 * WidgetLoadingBinding; inflate builds the view and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.databinding.WidgetLoadingBinding;
import ru.talvira.app.R;

public final class RecyclerScreenBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    public final WidgetLoadingBinding contentBinding;

    /**
     * Uses no parent, so the inflated view is returned unattached.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public RecyclerScreenBinding(FrameLayout frameLayout, RecyclerView recyclerView, WidgetLoadingBinding loadingStateBinding) {
        this.rootLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.contentBinding = loadingStateBinding;
    }

    public static RecyclerScreenBinding bind(View view) {
        // id tracks the lookup in progress, so the failure message names whichever required child
        // was missing first.
        int id = R.id.recycler_screen_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_screen_recycler_view);
        if (recyclerView != null) {
            id = R.id.loading_state;
            View contentView = ViewBindings.findChildViewById(view, R.id.loading_state);
            if (contentView != null) {
                WidgetLoadingBinding loadingStateBinding = WidgetLoadingBinding.bind(contentView);
                // The cast requires the root view to be a FrameLayout.
                return new RecyclerScreenBinding((FrameLayout) view, recyclerView, loadingStateBinding);
            }
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates unattached and adds the view to parent only when attachToParent is true; a null
     * parent in that case makes addView throw NullPointerException.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
