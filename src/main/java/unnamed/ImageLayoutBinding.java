/*
 * View binding for the image layout: inflates the layout, finds the required image child and wraps
 * both in an object, failing with a message when the child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ImageLayoutBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout root;

    public static ImageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates without attaching and adds the view afterwards, so attach true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.image_layout, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * root must be a ConstraintLayout, since it is cast on success.
     */
    public static ImageLayoutBinding bind(View root) {
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image_layout_image);
        if (image != null) {
            return new ImageLayoutBinding((ConstraintLayout) root, image);
        } else {
            // The failure message uses the resource name of id; the null return comes after the
            // call to Failures.throwIllegalState.
            String missingId = root.getResources().getResourceName(id);
            Failures.throwIllegalState("Missing required view with ID: ".concat(missingId));
            return null;
        }
    }

    public ImageLayoutBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
