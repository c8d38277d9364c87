/*
 * Binds a layout whose root view is a single ImageView, giving typed access to it. inflate loads
 * the layout and hands the view to bind, which wraps it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import ru.talvira.app.R;

public final class ImageViewBinding implements ViewBinding {
    public final ImageView imageView;

    public static ImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public ImageViewBinding(ImageView imageView) {
        this.imageView = imageView;
    }

    public static ImageViewBinding bind(View view) {
        if (view != null) {
            return new ImageViewBinding((ImageView) view);
        }
        // A null root is passed to throwNullPointer; the null return follows only if that call
        // comes back.
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static ImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is set, the view is
        // added manually, which needs a non-null parent.
        View view = inflater.inflate(R.layout.toolbar_back_icon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        // The layout's root is the image view itself, so both are the same object.
        return this.imageView;
    }
}
