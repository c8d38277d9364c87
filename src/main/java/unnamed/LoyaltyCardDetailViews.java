/*
 * Holds typed references to the views of one layout whose root is a CoordinatorLayout. inflate
 * expands the layout resource, attaches it to a parent only when asked, and passes the new view to
 * bind. bind looks up each required child by resource ID in a fixed order and builds the holder
 * only when every lookup succeeds. Two of the children are wrapped in their own HeaderBinding and
 * ContentBinding. The first failed lookup ends the chain and is reported by the resource name of
 * its ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class LoyaltyCardDetailViews implements ViewBinding
{
    public final ImageView arrowImage;
    public final TextView actionText;
    public final AppBarLayout appBar;
    public final ImageView badgeImage;
    public final ConstraintLayout contentLayout;
    /**
     * A binding built from one child view by ContentBinding.bind, not a plain view.
     */
    public final ContentBinding footerBinding;
    /**
     * A binding built by HeaderBinding.bind from another child view.
     */
    public final HeaderBinding headerBinding;
    public final ImageView logoImage;
    public final LinearLayout detailsLayout;
    public final TextView priceText;
    /**
     * Root of the bound layout, returned by getRoot.
     */
    public final CoordinatorLayout rootView;
    public final ImageView statusImage;
    public final TextView subtitleText;
    public final TextView titleText;
    
    /**
     * Only stores its arguments and checks none of them for null; bind is where presence is
     * verified. The parameter order differs from the field order, so check each position against
     * its name.
     */
    public LoyaltyCardDetailViews(final CoordinatorLayout rootView, final ImageView logoImage, final HeaderBinding headerBinding, final ContentBinding footerBinding, final ImageView badgeImage, final ConstraintLayout contentLayout, final ImageView statusImage, final TextView titleText, final TextView subtitleText, final LinearLayout detailsLayout, final TextView priceText, final ImageView arrowImage, final TextView actionText, final AppBarLayout appBar) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.statusImage = statusImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
        this.appBar = appBar;
    }
    
    /**
     * Checks sixteen child IDs and keeps thirteen of the children it finds; the Barrier, one
     * TextView and one ImageView must exist but are not stored.
     */
    public static LoyaltyCardDetailViews bind(final View view) {
        // Tracks the view ID that is checked, for the error message
        int id = 2131362008;
        // Lookups run strictly in this order and stop at the first null, so when several views are
        // absent only the earliest one is named in the error.
        final ImageView imageView = (ImageView)ViewFinder.findChildViewById(view, 2131362008);
        if (imageView != null) {
            id = 2131362075;
            final View b = ViewFinder.findChildViewById(view, 2131362075);
            if (b != null) {
                // The found child goes to HeaderBinding.bind at once, before any later ID is
                // looked up; ContentBinding.bind is used the same way below.
                final HeaderBinding bind = HeaderBinding.bind(b);
                id = 2131362108;
                final View b2 = ViewFinder.findChildViewById(view, 2131362108);
                if (b2 != null) {
                    final ContentBinding bind2 = ContentBinding.bind(b2);
                    id = 2131362158;
                    final ImageView imageView2 = (ImageView)ViewFinder.findChildViewById(view, 2131362158);
                    if (imageView2 != null) {
                        id = 2131362682;
                        // The Barrier is only tested for presence, and the cast result is dropped.
                        if ((Barrier)ViewFinder.findChildViewById(view, 2131362682) != null) {
                            id = 2131362787;
                            final ConstraintLayout constraintLayout = (ConstraintLayout)ViewFinder.findChildViewById(view, 2131362787);
                            if (constraintLayout != null) {
                                id = 2131362788;
                                // This TextView is also only tested for presence; it is not one of
                                // the stored text fields.
                                if ((TextView)ViewFinder.findChildViewById(view, 2131362788) != null) {
                                    id = 2131362789;
                                    final ImageView imageView3 = (ImageView)ViewFinder.findChildViewById(view, 2131362789);
                                    if (imageView3 != null) {
                                        id = 2131362790;
                                        final TextView textView = (TextView)ViewFinder.findChildViewById(view, 2131362790);
                                        if (textView != null) {
                                            id = 2131362793;
                                            final TextView subtitleView = (TextView)ViewFinder.findChildViewById(view, 2131362793);
                                            if (subtitleView != null) {
                                                id = 2131362794;
                                                final LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(view, 2131362794);
                                                if (linearLayout != null) {
                                                    id = 2131362795;
                                                    final TextView textView2 = (TextView)ViewFinder.findChildViewById(view, 2131362795);
                                                    if (textView2 != null) {
                                                        id = 2131363283;
                                                        final ImageView imageView5 = (ImageView)ViewFinder.findChildViewById(view, 2131363283);
                                                        if (imageView5 != null) {
                                                            id = 2131363639;
                                                            final TextView textView3 = (TextView)ViewFinder.findChildViewById(view, 2131363639);
                                                            if (textView3 != null) {
                                                                id = 2131363652;
                                                                final AppBarLayout appBarLayout = (AppBarLayout)ViewFinder.findChildViewById(view, 2131363652);
                                                                if (appBarLayout != null) {
                                                                    id = 2131363810;
                                                                    // This is the last check; the ImageView is required,
                                                                    // but no field keeps it.
                                                                    if ((ImageView)ViewFinder.findChildViewById(view, 2131363810) != null) {
                                                                        // view is cast to CoordinatorLayout only after every
                                                                        // child check passes, so a wrong root type surfaces
                                                                        // as ClassCastException, not as the missing-view
                                                                        // message.
                                                                        return new LoyaltyCardDetailViews((CoordinatorLayout)view, imageView, bind, bind2, imageView2, constraintLayout, imageView3, textView, subtitleView, linearLayout, textView2, imageView5, textView3, appBarLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into a readable resource name for the message.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // null is returned only if the call above returns normally.
        return null;
    }
    
    public static LoyaltyCardDetailViews inflate(final LayoutInflater layoutInflater) {
        // Uses no parent and does not attach the view anywhere.
        return inflate(layoutInflater, null, false);
    }
    
    public static LoyaltyCardDetailViews inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
        // when attaching is requested, it is done by hand below.
        final View inflate = layoutInflater.inflate(2131558980, viewGroup, false);
        // When b is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (b) {
            viewGroup.addView(inflate);
        }
        // A layout missing any required child fails here, after the view may already have been
        // added to viewGroup.
        return bind(inflate);
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
