/*
 * Inflates or binds one product card layout and holds typed references to its views. Both inflate
 * overloads inflate the same layout resource and pass the result to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one missing, reporting it by
 * resource name. Six lookups only check that a view exists (a barrier, a guideline, a coordinator
 * layout, a flow, one text view and one image view), and those views are not kept. The root must
 * itself be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ProductCardBinding implements ViewBinding {

    /**
     * With no parent, the inflater gives the card's root no layout params from the XML, and
     * nothing is attached.
     */
    public static ProductCardBinding inflate(LayoutInflater inflater) {
        return ProductCardBinding.inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        // Returns the same view that was passed to bind, typed as a ConstraintLayout.
        return root;
    }

    /**
     * The arguments follow the order of the call in bind, so adding or removing a view means
     * changing both lists together.
     */
    public ProductCardBinding(
            final ConstraintLayout root,
            final FrameLayout frameContainer,
            final TextView titleView,
            final TextView subtitleView,
            final ImageView imageView,
            final RecyclerView recyclerView,
            final ImageView logoView,
            final HorizontalScrollView chipScroll,
            final FlexboxLayout tagsLayout,
            final AppBarLayout appBar,
            final TextView priceView,
            final TextView oldPriceView,
            final TextView discountView,
            final View divider,
            final TextView ratingView,
            final ConstraintLayout infoLayout,
            final TextView nameView,
            final TextView brandView,
            final ConstraintLayout actionLayout,
            final FrameLayout badgeContainer,
            final TextView badgeView,
            final TextView countView,
            final ConstraintLayout stockLayout,
            final TextView stockView,
            final ConstraintLayout footerLayout,
            final TextView footerView
    ) {
        // Each parameter is stored once in a public final field. Nothing here checks for null, so
        // non-null values depend on bind having checked every lookup.
        this.root = root;
        this.frameContainer = frameContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.logoView = logoView;
        this.chipScroll = chipScroll;
        this.tagsLayout = tagsLayout;
        this.appBar = appBar;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.discountView = discountView;
        this.divider = divider;
        this.ratingView = ratingView;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.brandView = brandView;
        this.actionLayout = actionLayout;
        this.badgeContainer = badgeContainer;
        this.badgeView = badgeView;
        this.countView = countView;
        this.stockLayout = stockLayout;
        this.stockView = stockView;
        this.footerLayout = footerLayout;
        this.footerView = footerView;
    }

    public static ProductCardBinding bind(final View view) {
        // id always holds the resource id of the lookup in progress, so when a check fails the
        // message below names exactly that view.
        int id = 2131362049;
        // The barrier is checked for presence only and is not kept. A view with this id but of
        // another type would fail the cast with ClassCastException instead of producing the
        // missing-view message.
        final Barrier stamp = (Barrier) TaskDispatcher2.find(view, 2131362049);
        if (stamp != null) {
            id = 2131362050;
            // The frame container becomes the second constructor argument, right after the root.
            final FrameLayout frameContainer = (FrameLayout) TaskDispatcher2.find(view, 2131362050);
            if (frameContainer != null) {
                id = 2131362107;
                // Like the barrier, the guideline must exist but no field keeps it.
                final Guideline guideline = (Guideline) TaskDispatcher2.find(view, 2131362107);
                if (guideline != null) {
                    id = 2131362113;
                    // The first text view found becomes titleView, and the next one becomes
                    // subtitleView.
                    final TextView titleView = (TextView) TaskDispatcher2.find(view, 2131362113);
                    if (titleView != null) {
                        id = 2131362133;
                        final TextView subtitleView = (TextView) TaskDispatcher2.find(view, 2131362133);
                        if (subtitleView != null) {
                            id = 2131362165;
                            // This image view becomes imageView. A second image view, looked up
                            // near the end, is required but not kept.
                            final ImageView imageView = (ImageView) TaskDispatcher2.find(view, 2131362165);
                            if (imageView != null) {
                                id = 2131362166;
                                // The coordinator layout is another presence-only check; nothing
                                // after this uses it.
                                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) TaskDispatcher2.find(view, 2131362166);
                                if (coordinatorLayout != null) {
                                    id = 2131362167;
                                    // The recycler view is kept as recyclerView. bind sets no
                                    // adapter or layout manager on it.
                                    final RecyclerView recyclerView = (RecyclerView) TaskDispatcher2.find(view, 2131362167);
                                    if (recyclerView != null) {
                                        id = 2131362174;
                                        final ImageView logoView = (ImageView) TaskDispatcher2.find(view, 2131362174);
                                        if (logoView != null) {
                                            id = 2131362175;
                                            // This scroll view and the flexbox below are stored as
                                            // chipScroll and tagsLayout.
                                            final HorizontalScrollView chipScroll = (HorizontalScrollView) TaskDispatcher2.find(view, 2131362175);
                                            if (chipScroll != null) {
                                                id = 2131362176;
                                                final FlexboxLayout tagsLayout = (FlexboxLayout) TaskDispatcher2.find(view, 2131362176);
                                                if (tagsLayout != null) {
                                                    id = 2131362177;
                                                    // The app bar is kept as appBar, unlike the
                                                    // coordinator layout checked earlier.
                                                    final AppBarLayout appBar = (AppBarLayout) TaskDispatcher2.find(view, 2131362177);
                                                    if (appBar != null) {
                                                        id = 2131362235;
                                                        // The next three text views fill priceView,
                                                        // oldPriceView and discountView, in that order.
                                                        final TextView priceView = (TextView) TaskDispatcher2.find(view, 2131362235);
                                                        if (priceView != null) {
                                                            id = 2131362325;
                                                            final TextView oldPriceView = (TextView) TaskDispatcher2.find(view, 2131362325);
                                                            if (oldPriceView != null) {
                                                                id = 2131362330;
                                                                final TextView discountView = (TextView) TaskDispatcher2.find(view, 2131362330);
                                                                if (discountView != null) {
                                                                    id = 2131362541;
                                                                    // The divider is fetched as a plain View with no
                                                                    // cast, so any view type with this id is accepted.
                                                                    final View divider = TaskDispatcher2.find(view, 2131362541);
                                                                    if (divider != null) {
                                                                        id = 2131363142;
                                                                        // ratingView is the last kept view before the flow
                                                                        // helper, which follows as a presence-only check.
                                                                        final TextView ratingView = (TextView) TaskDispatcher2.find(view, 2131363142);
                                                                        if (ratingView != null) {
                                                                            id = 2131363171;
                                                                            final Flow flow = (Flow) TaskDispatcher2.find(view, 2131363171);
                                                                            if (flow != null) {
                                                                                id = 2131363193;
                                                                                // infoLayout is the first of four nested
                                                                                // ConstraintLayouts that are kept; actionLayout,
                                                                                // stockLayout and footerLayout follow.
                                                                                final ConstraintLayout infoLayout = (ConstraintLayout) TaskDispatcher2.find(view, 2131363193);
                                                                                if (infoLayout != null) {
                                                                                    id = 2131363201;
                                                                                    final TextView nameView = (TextView) TaskDispatcher2.find(view, 2131363201);
                                                                                    if (nameView != null) {
                                                                                        id = 2131363460;
                                                                                        final TextView brandView = (TextView) TaskDispatcher2.find(view, 2131363460);
                                                                                        if (brandView != null) {
                                                                                            id = 2131363463;
                                                                                            final ConstraintLayout actionLayout = (ConstraintLayout) TaskDispatcher2.find(view, 2131363463);
                                                                                            if (actionLayout != null) {
                                                                                                id = 2131363639;
                                                                                                // This text view is required but not kept, so the
                                                                                                // binding gives no reference to it.
                                                                                                final TextView textView = (TextView) TaskDispatcher2.find(view, 2131363639);
                                                                                                if (textView != null) {
                                                                                                    id = 2131363652;
                                                                                                    // badgeContainer and the badgeView below are kept as
                                                                                                    // separate fields.
                                                                                                    final FrameLayout badgeContainer = (FrameLayout) TaskDispatcher2.find(view, 2131363652);
                                                                                                    if (badgeContainer != null) {
                                                                                                        id = 2131363665;
                                                                                                        final TextView badgeView = (TextView) TaskDispatcher2.find(view, 2131363665);
                                                                                                        if (badgeView != null) {
                                                                                                            id = 2131363670;
                                                                                                            final TextView countView = (TextView) TaskDispatcher2.find(view, 2131363670);
                                                                                                            if (countView != null) {
                                                                                                                id = 2131363705;
                                                                                                                // stockLayout and the stockView inside the next
                                                                                                                // check fill adjacent constructor slots.
                                                                                                                final ConstraintLayout stockLayout = (ConstraintLayout) TaskDispatcher2.find(view, 2131363705);
                                                                                                                if (stockLayout != null) {
                                                                                                                    id = 2131363706;
                                                                                                                    final TextView stockView = (TextView) TaskDispatcher2.find(view, 2131363706);
                                                                                                                    if (stockView != null) {
                                                                                                                        id = 2131363707;
                                                                                                                        final ConstraintLayout footerLayout = (ConstraintLayout) TaskDispatcher2.find(view, 2131363707);
                                                                                                                        if (footerLayout != null) {
                                                                                                                            id = 2131363775;
                                                                                                                            // The second image view is checked and then dropped,
                                                                                                                            // like the earlier helper views.
                                                                                                                            final ImageView imageView2 = (ImageView) TaskDispatcher2.find(view, 2131363775);
                                                                                                                            if (imageView2 != null) {
                                                                                                                                id = 2131363781;
                                                                                                                                // footerView is the last lookup. Reaching the return
                                                                                                                                // below means all 31 checks passed.
                                                                                                                                final TextView footerView = (TextView) TaskDispatcher2.find(view, 2131363781);
                                                                                                                                if (footerView != null) {
                                                                                                                                    // The given view itself is cast to ConstraintLayout
                                                                                                                                    // here, so a different root type fails only after
                                                                                                                                    // every child has been found.
                                                                                                                                    return new ProductCardBinding((ConstraintLayout) view, frameContainer, titleView, subtitleView, imageView, recyclerView, logoView, chipScroll, tagsLayout, appBar, priceView, oldPriceView, discountView, divider, ratingView, infoLayout, nameView, brandView, actionLayout, badgeContainer, badgeView, countView, stockLayout, stockView, footerLayout, footerView);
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
        // Reached only after a lookup returned null. The message names the failed view through
        // getResourceName on the id saved just before that lookup.
        Failures.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Control reaches this point only if throwNullPointer returns without throwing, and the
        // caller then gets null.
        return null;
    }

    public static ProductCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The layout is always inflated with attachToRoot false, so the parent is used only for
        // layout params. Attaching is done by hand below when b is true.
        final View inflate = layoutInflater.inflate(2131558949, viewGroup, false);
        // When b is true, viewGroup must be non-null or addView fails.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view given to bind, also returned by getRoot.
     */
    public final ConstraintLayout root;
    public final FrameLayout frameContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ImageView logoView;
    public final HorizontalScrollView chipScroll;
    public final FlexboxLayout tagsLayout;
    public final AppBarLayout appBar;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView discountView;
    /**
     * Typed as plain View because bind fetches it without a cast.
     */
    public final View divider;
    public final TextView ratingView;
    public final ConstraintLayout infoLayout;
    public final TextView nameView;
    public final TextView brandView;
    public final ConstraintLayout actionLayout;
    public final FrameLayout badgeContainer;
    public final TextView badgeView;
    public final TextView countView;
    public final ConstraintLayout stockLayout;
    public final TextView stockView;
    public final ConstraintLayout footerLayout;
    public final TextView footerView;
}
