/*
 * Binds a list-item layout to typed fields. inflate creates the layout, and bind looks up each
 * child by id in a fixed order. The holder is built only when every lookup succeeds, and getRoot
 * returns the root layout itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding2 implements ViewBinding {
    /**
     * The inflated view itself; bind casts it, so the layout's root must be a LinearLayout.
     */
    public final LinearLayout root;
    public final TextView title;
    public final LinearLayout container;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView arrow;

    public ListItemBinding2(LinearLayout root, TextView title, LinearLayout container, TextView subtitle, ImageView icon, ImageView arrow) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.icon = icon;
        this.arrow = arrow;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ListItemBinding2 bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null the error below
        // names that exact id. For example, a missing icon_right reports the icon_right resource
        // name.
        int i = R.id.title;
        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
        if (title != null) {
            i = R.id.text_container;
            LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(view, R.id.text_container);
            if (container != null) {
                i = R.id.text_container_inner;
                LinearLayout textContainerInner = (LinearLayout) ViewFinder.findChildViewById(view, R.id.text_container_inner);
                if (textContainerInner != null) {
                    i = R.id.text_view;
                    TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.text_view);
                    if (subtitle != null) {
                        i = R.id.icon;
                        ImageView icon = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
                        if (icon != null) {
                            i = R.id.icon_right;
                            ImageView icon_right = (ImageView) ViewFinder.findChildViewById(view, R.id.icon_right);
                            if (icon_right != null) {
                                i = R.id.tail_text;
                                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tail_text);
                                if (textView != null) {
                                    // Reached only when all seven lookups found a view.
                                    return new ListItemBinding2((LinearLayout) view, title, container, subtitle, icon, icon_right);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ListItemBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent, so no parent-based layout params are generated and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards when asked, so bind receives the
        // item view itself rather than the parent. Passing attachToParent with a null parent fails
        // at addView.
        View view = inflater.inflate(R.layout.list_item_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
