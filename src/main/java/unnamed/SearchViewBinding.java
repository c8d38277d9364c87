/*
 * Binds the search-view layout to a holder of its child views. bind first finds the toolbar and
 * binds it through ItemHeaderBinding.bind. It then requires a searchField EditText, a container
 * FrameLayout and an sv_list TextView, but keeps only the first two. When a required view is
 * absent, it reports that ID's resource name. inflate creates the layout and then binds it.
 */
package unnamed;

import ru.talvira.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchViewBinding implements ViewBinding {
    public final FrameLayout container;
    public final ConstraintLayout rootView;
    public final EditText searchField;
    public final ItemHeaderBinding toolbar;

    public SearchViewBinding(ConstraintLayout constraintLayout, ItemHeaderBinding itemHeaderBinding, EditText editText, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.toolbar = itemHeaderBinding;
        this.searchField = editText;
        this.container = frameLayout;
    }

    public static SearchViewBinding bind(View view) {
        // i covers the toolbar lookup and i4 covers the later lookups. Two variables are needed
        // because i4 is copied into i only when the toolbar was found.
        int i = R.id.toolbar;
        View viewFindChild = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (viewFindChild != null) {
            // The toolbar child is bound as its own binding before the remaining lookups run.
            ItemHeaderBinding itemHeaderBindingBind = ItemHeaderBinding.bind(viewFindChild);
            int i4 = R.id.searchField;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.searchField);
            if (editText != null) {
                i4 = R.id.container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (frameLayout != null) {
                    i4 = R.id.sv_list;
                    // sv_list is checked only for presence; it is not stored in the binding.
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.sv_list)) != null) {
                        // The view passed in must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new SearchViewBinding((ConstraintLayout) view, itemHeaderBindingBind, editText, frameLayout);
                    }
                }
            }
            // This is reached only when the toolbar exists but a later view is missing. The
            // message then names that later ID instead of the toolbar.
            i = i4;
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static SearchViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z4) {
        // The layout is inflated without attaching, so bind receives the layout root.
        View viewInflate = layoutInflater.inflate(R.layout.search_view, viewGroup, false);
        // When z4 is true, viewGroup must be non-null.
        if (z4) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach.
     */
    public static SearchViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
