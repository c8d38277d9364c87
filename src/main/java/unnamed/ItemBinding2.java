/*
 * View binding for the item_cashback_right layout: inflate builds the view tree and bind looks up
 * each required child by id, keeping typed references to the title, info, icon, money and status
 * views. Two more children, badgeBoundaryView and toggleContainer, are checked for presence but
 * not kept. When a lookup fails, bind passes the resource name of the first missing id to
 * TaskDispatcher2.throwNullPointer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.talvira.app.R;

public final class ItemBinding2 implements ViewBinding {
    /**
     * Bound from toggleStatusView; descriptionView, iconView and priceView come from
     * toggleInfoView, toggleIcon and toggleMoneyView.
     */
    public final TextView badgeView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final TextView priceView;
    /**
     * The view handed to bind, cast to ConstraintLayout once every child has been found.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final TextView titleView;

    /**
     * Inflates with no parent, so layout params that a parent would supply are not applied.
     */
    public static ItemBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ItemBinding2(androidx.constraintlayout.widget.ConstraintLayout rootView, TextView titleView, TextView descriptionView, ImageView iconView, TextView priceView, TextView badgeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.priceView = priceView;
        this.badgeView = badgeView;
    }

    public static ItemBinding2 bind(View view) {
        // i always holds the id being looked up, so on failure it names the first missing child;
        // if toggleIcon is absent, i is left at R.id.toggleIcon.
        int i = R.id.badgeBoundaryView;
        if (((FrameLayout) ViewFinder.findChildViewById(view, R.id.badgeBoundaryView)) != null) {
            i = R.id.titleView;
            TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.titleView);
            if (titleView != null) {
                i = R.id.toggleContainer;
                if (((androidx.constraintlayout.widget.ConstraintLayout) ViewFinder.findChildViewById(view, R.id.toggleContainer)) != null) {
                    i = R.id.toggleInfoView;
                    TextView descriptionView = (TextView) ViewFinder.findChildViewById(view, R.id.toggleInfoView);
                    if (descriptionView != null) {
                        i = R.id.toggleIcon;
                        ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, R.id.toggleIcon);
                        if (iconView != null) {
                            i = R.id.toggleMoneyView;
                            TextView priceView = (TextView) ViewFinder.findChildViewById(view, R.id.toggleMoneyView);
                            if (priceView != null) {
                                i = R.id.toggleStatusView;
                                TextView badgeView = (TextView) ViewFinder.findChildViewById(view, R.id.toggleStatusView);
                                if (badgeView != null) {
                                    return new ItemBinding2((androidx.constraintlayout.widget.ConstraintLayout) view, titleView, descriptionView, iconView, priceView, badgeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates detached and adds the view itself when asked, so bind receives the item
        // root rather than the parent; with attachToParent true, viewGroup must not be null.
        View viewInflate = layoutInflater.inflate(R.layout.item_cashback_right, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
