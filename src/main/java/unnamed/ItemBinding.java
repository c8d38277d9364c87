/*
 * Binds the gift-card photo layout to a holder of its child views. bind looks up six images and
 * two texts by ID in a fixed order: the first five images, then titleText, imageSixth and
 * subtitleText. It stops at the first view that is absent and reports that ID's resource name.
 * When all are present it returns a binding that holds them together with the root
 * ConstraintLayout. inflate creates the layout, can attach it to a parent, and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding implements ViewBinding {
    public final ImageView imageFifth;
    public final ImageView imageFirst;
    public final ImageView imageFourth;
    public final ImageView imageSecond;
    public final ImageView imageSixth;
    public final ImageView imageThird;
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameters come in lookup order: root, five images, titleText, the sixth image,
     * subtitleText. Keep any call site in this order, because same-typed arguments in swapped
     * positions still compile.
     */
    public ItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView, ImageView imageView6, TextView textView2) {
        this.rootView = constraintLayout;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.imageFifth = imageView5;
        this.titleText = textView;
        this.imageSixth = imageView6;
        this.subtitleText = textView2;
    }

    public static ItemBinding bind(View view) {
        // i tracks the ID currently being looked up. For example, if imageThird and titleText are
        // both missing, the message names imageThird, because it is checked first.
        int i = R.id.imageFirst;
        // Each lookup below runs only if the previous one found its view, so each ID is queried at
        // most once.
        ImageView imageView = (ImageView) ViewFinder.findChild(view, R.id.imageFirst);
        if (imageView != null) {
            i = R.id.imageSecond;
            ImageView imageView2 = (ImageView) ViewFinder.findChild(view, R.id.imageSecond);
            if (imageView2 != null) {
                i = R.id.imageThird;
                ImageView imageView3 = (ImageView) ViewFinder.findChild(view, R.id.imageThird);
                if (imageView3 != null) {
                    i = R.id.imageFourth;
                    ImageView imageView4 = (ImageView) ViewFinder.findChild(view, R.id.imageFourth);
                    if (imageView4 != null) {
                        i = R.id.imageFifth;
                        ImageView imageView5 = (ImageView) ViewFinder.findChild(view, R.id.imageFifth);
                        if (imageView5 != null) {
                            i = R.id.titleText;
                            TextView textView = (TextView) ViewFinder.findChild(view, R.id.titleText);
                            if (textView != null) {
                                i = R.id.imageSixth;
                                ImageView imageView6 = (ImageView) ViewFinder.findChild(view, R.id.imageSixth);
                                if (imageView6 != null) {
                                    i = R.id.subtitleText;
                                    TextView textView2 = (TextView) ViewFinder.findChild(view, R.id.subtitleText);
                                    if (textView2 != null) {
                                        // The view passed in must itself be a ConstraintLayout, or
                                        // this cast throws ClassCastException.
                                        return new ItemBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, textView, imageView6, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. i still holds the ID of that
        // lookup.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z4) {
        // The layout is inflated without attaching, so the result is the layout root and not the
        // parent. bind depends on this.
        View viewInflate = layoutInflater.inflate(R.layout.item_gift_card_photo, viewGroup, false);
        // When z4 is true, viewGroup must be non-null. The one-argument overload avoids this by
        // passing false.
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
     * Inflates with no parent and no attach.
     */
    public static ItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
