/*
 * Binds the title-with-trailing-icon row layout: a LinearLayout root holding a title TextView and
 * an ImageView. inflate creates the view, optionally adds it to parent, and passes it to bind,
 * which requires both children before building the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class ItemRowBinding2 implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final ImageView iconView;

    /**
     * Parameter order is icon, root, title, unlike the field order, so callers must pass the icon
     * first.
     */
    public ItemRowBinding2(ImageView iconView, LinearLayout rootLayout, TextView titleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ItemRowBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_title_trailing_icon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemRowBinding2 bind(View rootView) {
        int id;
        // id tracks the last lookup: if the title is found but the icon is not, id holds
        // R.id.trailing_icon for the message.
        missingId: {
            id = R.id.item_row_text_view;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.trailing_icon;
                ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (trailingIcon != null) {
                    return new ItemRowBinding2(trailingIcon, (LinearLayout) rootView, title);
                }
            }
            break missingId;
        }
        // The resource name of the missing id goes to TaskDispatcher2.throwNullPointer; null is
        // returned only if that call returns.
        String rootMissing = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        TaskDispatcher2.throwNullPointer(rootMissing);
        return null;
    }
}
