/*
 * Binds the purchase-card layout to a holder of its child views. bind looks up each required child
 * by ID in a fixed order and stops at the first one that is absent. infoLay and infoLayGuide must
 * be present but are not kept. On success it wraps two images, two texts and the root
 * ConstraintLayout; on failure it reports the resource name of the missing ID. inflate creates the
 * layout and then runs bind on it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class CardBinding3 implements ViewBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. The two images come first, then the two
     * texts, then the root. The first TextView becomes titleText and the second becomes
     * subtitleText.
     */
    public CardBinding3(ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.imageLeft = imageView;
        this.titleText = textView;
        this.imageRight = imageView2;
        this.subtitleText = textView2;
    }

    public static CardBinding3 bind(View view) {
        // i always holds the ID being looked up, so the failure message at the end names the first
        // view that was missing.
        int i = R.id.imageLeft;
        ImageView imageView = (ImageView) ViewFinder.findChild(view, R.id.imageLeft);
        if (imageView != null) {
            i = R.id.infoLay;
            // These two lookups only check that the views exist; their results are thrown away.
            if (((ConstraintLayout) ViewFinder.findChild(view, R.id.infoLay)) != null) {
                i = R.id.infoLayGuide;
                if (((Guideline) ViewFinder.findChild(view, R.id.infoLayGuide)) != null) {
                    i = 2131363166;
                    TextView textView = (TextView) ViewFinder.findChild(view, 2131363166);
                    if (textView != null) {
                        i = R.id.imageRight;
                        ImageView imageView2 = (ImageView) ViewFinder.findChild(view, R.id.imageRight);
                        if (imageView2 != null) {
                            i = 2131363637;
                            TextView textView2 = (TextView) ViewFinder.findChild(view, 2131363637);
                            if (textView2 != null) {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new CardBinding3(imageView, imageView2, textView, textView2, (ConstraintLayout) view);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. It builds the message from the
        // resource name of the ID that failed.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static CardBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z4) {
        // The layout is inflated with attachToRoot false, so bind receives the inflated root
        // itself. Attaching is a separate step.
        View viewInflate = layoutInflater.inflate(R.layout.item_purchase_card, viewGroup, false);
        // When z4 is true, viewGroup must be non-null.
        if (z4) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attach, so the layout is inflated without parent layout params.
     */
    public static CardBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
