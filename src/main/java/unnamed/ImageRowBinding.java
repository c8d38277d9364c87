/*
 * A view binding for a layout whose root is a single ImageView: inflate builds the view, bind
 * wraps it, and getRoot hands it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class ImageRowBinding
implements ViewBinding {
    public final ImageView rootView;

    public static ImageRowBinding inflate(LayoutInflater inflater) {
        return ImageRowBinding.inflate(inflater, null, false);
    }

    public ImageRowBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    public static ImageRowBinding bind(View rootView) {
        // A null view fails through throwNullPointer rather than producing a binding.
        if (rootView != null) {
            return new ImageRowBinding((ImageView)rootView);
        }
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static ImageRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true, the view is added
        // afterwards, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.image_row_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ImageRowBinding.bind(root);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
