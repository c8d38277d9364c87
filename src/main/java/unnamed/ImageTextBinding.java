/*
 * Binds the menu_item_image_text layout. inflate inflates it, attaches it only when asked, then
 * calls bind. bind finds the title and icon children and wraps them with the ConstraintLayout
 * root. A missing child is reported through throwNullPointer with the resource name of the first
 * ID not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ImageTextBinding implements ViewBinding {
    public final ImageView icon;
    public final ConstraintLayout rootView;
    public final TextView title;

    public static ImageTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ImageTextBinding(ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.title = textView;
        this.icon = imageView;
    }

    public static ImageTextBinding bind(View view) {
        // i tracks the ID being looked up, so the error names title when it is absent and icon
        // otherwise.
        int i = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (textView != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (imageView != null) {
                // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
                return new ImageTextBinding(imageView, textView, (ConstraintLayout) view);
            }
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, viewGroup must not be null.
        View viewInflate = layoutInflater.inflate(R.layout.menu_item_image_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
