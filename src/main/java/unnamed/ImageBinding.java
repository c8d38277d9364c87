/*
 * View binding for a layout whose root is a single ImageView: inflate creates the view and can
 * attach it to a parent, and bind wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class ImageBinding implements ViewBinding {

    public static ImageBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public ImageBinding(final ImageView imageView) {
        this.imageView = imageView;
    }

    public static ImageBinding bind(
            final View view
    ) {
        // The cast throws ClassCastException if the root is not an ImageView.
        if (view != null) {
            return new ImageBinding(
                    (ImageView) view);
        }
        // A null root is reported through throwNullPointer; the null return is reached only if
        // that call returns normally.
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static ImageBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating without attaching keeps the inflated view as the root. It is added to the
        // parent afterwards only on request, and doing so with a null parent throws
        // NullPointerException.
        final View inflate =
                inflater.inflate(R.layout.toolbar_icon, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return ImageBinding.bind(inflate);
    }

    public final ImageView imageView;

    @Override
    public final View getRoot() {
        return this.imageView;
    }
}
