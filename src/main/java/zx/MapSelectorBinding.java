/*
 * Holds the root LinearLayout of map_selector and its RecyclerView. inflate builds the view and
 * hands it to bind, which finds the list and fails at once when it is absent.
 */
package zx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/** Binding of layout/map_selector.xml: the list of map apps in MapSelectorBottomSheet. */
public final class MapSelectorBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView list;

    public MapSelectorBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    public static MapSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when asked, so bind gets the
        // layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.map_selector, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MapSelectorBinding bind(View view) {
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
        // Throws with the id's resource name instead of building a binding whose list is null.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.list));
        }
        return new MapSelectorBinding((LinearLayout) view, list);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
