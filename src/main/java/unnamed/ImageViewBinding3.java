/*
 * Binds a layout that is a single ImageView, which is both the root and the only bound view.
 * inflate builds the single_image layout and hands it to bind, which casts the root to ImageView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class ImageViewBinding3 implements ViewBinding {
    public final ImageView imageView;

    /**
     * Inflates with no parent and leaves the view detached.
     */
    public static ImageViewBinding3 inflate(LayoutInflater layoutInflater) {
        return ImageViewBinding3.inflate(layoutInflater, null, false);
    }

    public ImageViewBinding3(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.imageView;
    }

    public static ImageViewBinding3 bind(View rootView) {


        // A null root is reported through throwNullPointer with the text rootView. A root that is
        // not an ImageView throws ClassCastException at the cast.
        if (rootView != null) {
            ImageView imageView = (ImageView) rootView;
            return new ImageViewBinding3(imageView);
        }
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static ImageViewBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Always inflated with attach false, so the explicit addView below adds it exactly once.
        // When attachToParent is true, viewGroup must be non-null.
        View inflatedView = layoutInflater.inflate(R.layout.single_image, viewGroup, false);

        if (attachToParent) {
            ((ViewGroup) viewGroup).addView(inflatedView);
        }

        return ImageViewBinding3.bind(inflatedView);
    }
}
