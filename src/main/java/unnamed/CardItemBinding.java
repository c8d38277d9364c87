/*
 * View binding for a card layout with two images and a title under a ConstraintLayout root.
 * inflate builds the layout without attaching it, optionally adds it to the given parent, and then
 * hands it to bind. bind looks up each required child by id in order and fails on the first one
 * missing, so a binding always holds all four views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.talvira.app.R;

public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final TextView titleText;

    public CardItemBinding(ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.primaryImage = imageView;
        this.secondaryImage = imageView2;
        this.titleText = textView;
    }

    /**
     * Each missing child is reported with its resource name through Logger3.throwNullPointer; the
     * return null after it is only reached if that call returns normally.
     */
    public static CardItemBinding bind(View view) {
        View viewB = ViewFinder.findChildViewById(view, R.id.primaryImage);
        if (viewB == null) {
            Logger3.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.primaryImage)));
            return null;
        }
        ImageView imageView = (ImageView) viewB;
        View viewB2 = ViewFinder.findChildViewById(view, R.id.secondaryImage);
        if (viewB2 == null) {
            Logger3.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.secondaryImage)));
            return null;
        }
        ImageView imageView2 = (ImageView) viewB2;
        View viewB3 = ViewFinder.findChildViewById(view, R.id.titleText);
        if (viewB3 == null) {
            Logger3.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
            return null;
        }
        // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
        return new CardItemBinding(imageView, imageView2, (TextView) viewB3, (ConstraintLayout) view);
    }

    public static CardItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false and added by hand, so a null parent works
        // when z is false, but z true with a null parent throws at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_marketing_card_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
