/*
 * View binding for the search_results layout. bind resolves the required children by ID in a fixed
 * order and fails at the first missing one, giving its resource name. inflate builds the layout
 * and then binds it. The filter panel child is bound through FilterPanelBinding, giving nested
 * access to its views. groupIcons and toolbar must exist but are not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchResultsBinding implements ViewBindingRoot {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View emptyView;

    /**
     * Holds the binding of the included filter panel, not the raw view.
     */
    @NonNull
    public final FilterPanelBinding filterPanel;

    @NonNull
    public final TextView title;

    public SearchResultsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ImageView imageView, @NonNull View emptyView, @NonNull FilterPanelBinding filterPanel,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.emptyView = emptyView;
        this.filterPanel = filterPanel;
        this.title = title;
    }

    @Nullable
    public static SearchResultsBinding bind(@NonNull View rootView) {
        // i tracks the ID currently being resolved, so the failure message can name it.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                i = R.id.groupIcons;
                // groupIcons is cast to EditText, so a child of another view type throws
                // ClassCastException instead of being reported as missing.
                EditText groupIcons = (EditText) ViewFinder.findChildViewById(rootView, R.id.groupIcons);
                if (groupIcons != null) {
                    i = R.id.emptyView;
                    // emptyView is kept as a plain View, so any view type is accepted.
                    View emptyView = ViewFinder.findChildViewById(rootView, R.id.emptyView);
                    if (emptyView != null) {
                        i = R.id.filterPanel;
                        View filterPanel = ViewFinder.findChildViewById(rootView, R.id.filterPanel);
                        if (filterPanel != null) {
                            // The panel is bound before title is checked, so an error from the
                            // panel's own bind comes before a missing title would be reported.
                            FilterPanelBinding filterPanelBinding = FilterPanelBinding.bind(filterPanel);
                            i = R.id.title;
                            TextView title = (TextView) ViewFinder.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                i = R.id.toolbar;
                                FrameLayout toolbar = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                                if (toolbar != null) {
                                    // The root itself must be a ConstraintLayout, or the cast
                                    // throws ClassCastException.
                                    return new SearchResultsBinding((ConstraintLayout) rootView, recyclerView, imageView, emptyView, filterPanelBinding, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if imageView is absent, i is R.id.imageView and the message ends with that
        // ID's full resource name.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    @Nullable
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout attributes declared on the XML root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @Nullable
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached so that bind receives the layout root; an attaching
        // inflate would return the parent instead.
        View root = inflater.inflate(R.layout.search_results, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
