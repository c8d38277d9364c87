/*
 * Binds the navigator_item layout's root, icon and title for one map entry. inflate creates the
 * views unattached and passes them to bind, which looks up each child in turn.
 */
package zx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/** Binding of layout/navigator_item.xml: one map app (icon, title) in MapSelectorBottomSheet. */
public final class NavigatorItem implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;

    public NavigatorItem(LinearLayout root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    public static NavigatorItem inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off returns the layout root itself, which bind casts to
        // LinearLayout.
        View view = inflater.inflate(R.layout.navigator_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NavigatorItem bind(View view) {
        // id tracks the child being looked up, so the exception names the first one missing: the
        // icon, else the title.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new NavigatorItem((LinearLayout) view, icon, title);
            }
        }
        // Reached only when a lookup gave null. getResourceName turns the numeric id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
