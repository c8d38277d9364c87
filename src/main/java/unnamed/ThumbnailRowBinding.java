/*
 * View binding for the thumbnail_row layout. inflate creates the view, and bind checks the
 * required child views before wrapping them with the ConstraintLayout root.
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

public final class ThumbnailRowBinding
implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final TextView title;

    public static ThumbnailRowBinding inflate(LayoutInflater inflater) {
        return ThumbnailRowBinding.inflate(inflater, null, false);
    }

    public ThumbnailRowBinding(ImageView imageView, TextView textView, ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.image = imageView;
        this.title = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ThumbnailRowBinding bind(View rootView) {
        TextView textView;
        int id = R.id.icon_center;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only if the one before it succeeded, and id is updated before each one,
        // so id always names the view that was missing when the chain stops. textView ends up
        // holding the view from the last lookup.
        if (imageView != null && (textView = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.price_text)) != null && (textView = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.map_screen_text_view)) != null && (textView = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.thumbnail_row_view)) != null) {
            return new ThumbnailRowBinding(imageView, textView, (ConstraintLayout)rootView);
        }
        // The error message names the resource that was missing, taken from id at the point the
        // chain stopped.
        String resourceName = rootView.getResources().getResourceName(id);
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    public static ThumbnailRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true, the view is added
        // afterwards, so viewGroup must be non-null in that case.
        View view = layoutInflater.inflate(R.layout.thumbnail_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ThumbnailRowBinding.bind(view);
    }
}
