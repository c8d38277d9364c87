/*
 * Binds an image-text layout to typed references for a start icon, an end icon and a label inside
 * a ConstraintLayout root. inflate builds the view, and bind looks up the three children by ID,
 * naming the first missing one in the failure message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final TextView label;

    /**
     * The parameter order differs from the field order: the root comes last here.
     */
    public ImageTextBinding2(ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.iconStart = imageView;
        this.iconEnd = imageView2;
        this.label = textView;
    }

    /**
     * Inflates without attaching and adds the view itself when z is true, so bind gets the
     * inflated view rather than viewGroup. In that case viewGroup must be non-null.
     */
    public static ImageTextBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.image_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ImageTextBinding2 bind(View view) {
        // i tracks the ID under lookup so that the error names the view that was not found.
        int i = R.id.icon_start;
        ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.icon_start);
        if (imageView != null) {
            i = R.id.icon_end;
            ImageView imageView2 = (ImageView) ViewFinder.findView(view, R.id.icon_end);
            if (imageView2 != null) {
                i = R.id.label;
                TextView textView = (TextView) ViewFinder.findView(view, R.id.label);
                if (textView != null) {
                    // The root is cast without a check, so a root that is not a ConstraintLayout
                    // fails with ClassCastException.
                    return new ImageTextBinding2(imageView, imageView2, textView, (ConstraintLayout) view);
                }
            }
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ImageTextBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
