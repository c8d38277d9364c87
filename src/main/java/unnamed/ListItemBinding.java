/*
 * Binds the item_list layout: bind looks up four required child views and wraps them with the
 * root, and the inflate overloads inflate the layout and pass the result to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView icon;
    public final ImageView badge;
    public final TextView mark;

    public ListItemBinding(ImageView icon, ImageView badge, TextView title, TextView mark, ConstraintLayout root) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.badge = badge;
        this.mark = mark;
    }

    public static ListItemBinding bind(View view) {
        // id is updated before each lookup, so after a failed lookup it holds the id of the first
        // missing view; e.g. a missing icon yields a message naming R.id.icon.
        int id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (title != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                id = R.id.subtitle;
                ImageView badge = (ImageView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (badge != null) {
                    id = R.id.mark;
                    TextView mark = (TextView) ViewBindings.findChildViewById(view, R.id.mark);
                    if (mark != null) {
                        // The passed view itself is cast to ConstraintLayout, so the layout's root
                        // must be one.
                        return new ListItemBinding(icon, badge, title, mark, (ConstraintLayout) view);
                    }
                }
            }
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root's layout parameters are not generated from any parent and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so parent must be
        // non-null whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
