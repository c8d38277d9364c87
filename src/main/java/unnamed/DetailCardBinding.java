/*
 * Holds typed references to the views of one inflated card layout under a ConstraintLayout root:
 * six text and image views stored as fields. inflate creates the view without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind checks eight child ids in a fixed
 * order and builds the binding only if all are present. The first missing id is turned into a
 * resource name and reported through Logger3.fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final ImageView imageView;
    public final TextView badgeView;

    /**
     * Field names differ from lookup names: title, subtitle, price and old price take the four
     * text views in lookup order, and badge takes the last one.
     */
    public DetailCardBinding(ConstraintLayout root, TextView titleView, TextView subtitleView, TextView priceView, TextView oldPriceView, ImageView imageView, TextView badgeView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.imageView = imageView;
        this.badgeView = badgeView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static DetailCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the view is added afterwards, so
        // parent must be non-null then.
        View view = inflater.inflate(2131558591, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DetailCardBinding bind(View rootView) {
        int id;
        // Each step overwrites id before its lookup, so leaving the block early keeps the id of
        // the first view that was absent.
        missingId: {
            id = 2131362212;
            TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryName != null) {
                id = 2131362321;
                TextView hCatalogue = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (hCatalogue != null) {
                    id = 2131362324;
                    TextView howToText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (howToText != null) {
                        id = 2131362332;
                        TextView howToText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (howToText2 != null) {
                            id = 2131363107;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (image != null) {
                                id = 2131363167;
                                // These ConstraintLayout and Flow children are not stored, but
                                // bind still fails if either is missing.
                                ConstraintLayout partnerButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (partnerButtonLayout != null) {
                                    id = 2131363168;
                                    Flow partnerButtonRowBarrier = (Flow) ViewBindings.findChildViewById(rootView, id);
                                    if (partnerButtonRowBarrier != null) {
                                        id = 2131363185;
                                        TextView productCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (productCounter != null) {
                                            // Runs only when all eight lookups have succeeded; the
                                            // root cast to ConstraintLayout must also hold.
                                            return new DetailCardBinding((ConstraintLayout) rootView, categoryName, hCatalogue, howToText, howToText2, image, productCounter);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The error text ends in the resource name of the failing id; bind returns null if
        // Logger3.fail returns normally.
        String rootMissing = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        Logger3.fail(rootMissing);
        return null;
    }
}
