/*
 * View binding for the three_image layout: bind finds three ImageViews under a ConstraintLayout
 * root and keeps them as firstImage, secondImage and thirdImage. Lookups run in that order, with
 * id updated before each, so the first view found missing is the one named in the
 * NullPointerException.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class ThreeImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    /**
     * Inflates with no parent, so nothing is attached.
     */
    public static ThreeImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ThreeImageBinding(ConstraintLayout thisLayout, ImageView imageView, ImageView imageView1, ImageView imageView2) {
        this.root = thisLayout;
        this.firstImage = imageView;
        this.secondImage = imageView1;
        this.thirdImage = imageView2;
    }

    /**
     * view must be a ConstraintLayout; any other type makes the constructor call throw
     * ClassCastException.
     */
    public static ThreeImageBinding bind(View view) {
        int id = R.id.three_image_image_view;
        // The first image is looked up at R.id.three_image_image_view, not at an id named after
        // its field.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.three_image_image_view);

        if (imageView != null) {
            id = R.id.second_image;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.second_image);

            if (secondImage != null) {
                id = R.id.third_image;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, R.id.third_image);
                if (thirdImage != null) {
                    return new ThreeImageBinding((ConstraintLayout) view, imageView, secondImage, thirdImage);
                }
            }
        }
        // id names the first lookup that returned null, for example R.id.second_image when the
        // first image exists but the second does not.
        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public static ThreeImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach set to false so bind receives the new view itself. When
        // attachToParent is true the view is added by hand, and viewGroup must then be non-null.
        View view = layoutInflater.inflate(R.layout.three_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the ConstraintLayout given to bind.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
