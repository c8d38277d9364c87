/*
 * Wraps the promotion banner layout, whose root is itself an ImageView, so the binding's root and
 * its only view are the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class ImageBinding2 implements ViewBinding {
    public final ImageView imageView;

    public ImageBinding2(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return imageView;
    }

    public static ImageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; attachToParent true adds the view afterwards and needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.promotion_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageBinding2 bind(View rootView) {
        // A null root throws through TaskDispatcher2.throwNullPointer. A non-ImageView root
        // throws on the cast.
        if (rootView != null) {
            // No child lookups are needed because the root view is the whole layout.
            return new ImageBinding2((ImageView) rootView);
        } else {
            TaskDispatcher2.throwNullPointer("rootView");
            return null;
        }
    }
}
