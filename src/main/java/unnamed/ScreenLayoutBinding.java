/*
 * Binds a screen layout's views into one object. bind looks up each required view by resource id
 * under a given root, wraps included sub-layouts in their own binding classes, and passes
 * everything to the constructor; inflate creates the layout first and then calls bind. A single
 * missing view stops the chain and reports that id's resource name instead of returning a binding.
 * getRoot hands back the root as a CoordinatorLayout, so the root passed to bind must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once by the constructor; bind builds an instance only after every
 * lookup has succeeded.
 */
public final class ScreenLayoutBinding implements ViewBindingHolder {
    public final AppBarLayout appBar;

    /**
     * Sub-binding made by BannerBinding.bind over the included view, not the view itself.
     * footerBinding, headerBinding, summaryBinding and actionBinding are built the same way.
     */
    public final BannerBinding bannerBinding;

    public final ConstraintLayout contentContainer;

    public final ImageView contentImage;

    public final ImageView emptyImage;

    /**
     * emptyContainer and contentContainer are two separate ConstraintLayouts, each paired with its
     * own ImageView.
     */
    public final ConstraintLayout emptyContainer;

    public final FooterBinding footerBinding;

    public final ImageViewBinding headerBinding;

    public final RecyclerView recyclerView;

    /**
     * The view passed to bind, cast to CoordinatorLayout; it is also the value getRoot returns.
     */
    public final CoordinatorLayout rootView;

    /**
     * A second AppBarLayout with its own id, separate from appBar.
     */
    public final AppBarLayout secondAppBar;

    public final SummaryBinding summaryBinding;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ActionBinding actionBinding;

    /**
     * Parameters come in the order bind finds the views, not the order the fields are declared, so
     * a change to either one needs checking against the other.
     */
    public ScreenLayoutBinding(CoordinatorLayout coordinatorLayout, ImageViewBinding imageViewBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, AppBarLayout appBarLayout, SummaryBinding summaryBinding, TextView textView, FooterBinding footerBinding, BannerBinding bannerBinding, TextView textView2, ActionBinding actionBinding, TextView textView3, AppBarLayout appBarLayout2) {
        this.rootView = coordinatorLayout;
        this.headerBinding = imageViewBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.emptyContainer = constraintLayout;
        this.emptyImage = imageView;
        this.contentContainer = constraintLayout2;
        this.contentImage = imageView2;
        this.appBar = appBarLayout;
        this.summaryBinding = summaryBinding;
        this.titleText = textView;
        this.footerBinding = footerBinding;
        this.bannerBinding = bannerBinding;
        this.subtitleText = textView2;
        this.actionBinding = actionBinding;
        this.priceText = textView3;
        this.secondAppBar = appBarLayout2;
    }

    /**
     * Checks the views one at a time, with each check nested inside the previous success. The
     * first null skips every later lookup and drops straight to the failure report.
     */
    public static ScreenLayoutBinding bind(View view) {
        // i holds the id being looked up and is reassigned before each lookup, so when a lookup
        // fails, i names exactly that view.
        int i = 2131362075;
        View findView = ViewFinder.findView(view, 2131362075);
        if (findView != null) {
            // Included layouts are wrapped only after their view is found, so a sub-binding never
            // receives null.
            ImageViewBinding bind = ImageViewBinding.bind(findView);
            i = 2131362264;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, 2131362264);
            if (recyclerView != null) {
                i = 2131362265;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findView(view, 2131362265);
                if (swipeRefreshLayout != null) {
                    i = 2131362431;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(view, 2131362431);
                    if (constraintLayout != null) {
                        i = 2131362432;
                        ImageView imageView = (ImageView) ViewFinder.findView(view, 2131362432);
                        if (imageView != null) {
                            i = 2131362433;
                            // Presence-only check: this TextView must exist, but no field keeps
                            // it. The same holds for the other unassigned TextView checks.
                            if ((TextView) ViewFinder.findView(view, 2131362433) != null) {
                                i = 2131362434;
                                if ((TextView) ViewFinder.findView(view, 2131362434) != null) {
                                    i = 2131362437;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findView(view, 2131362437);
                                    if (constraintLayout2 != null) {
                                        i = 2131362439;
                                        ImageView imageView2 = (ImageView) ViewFinder.findView(view, 2131362439);
                                        if (imageView2 != null) {
                                            i = 2131362443;
                                            if ((TextView) ViewFinder.findView(view, 2131362443) != null) {
                                                i = 2131362444;
                                                if ((TextView) ViewFinder.findView(view, 2131362444) != null) {
                                                    i = 2131362596;
                                                    AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(view, 2131362596);
                                                    if (appBarLayout != null) {
                                                        i = 2131362597;
                                                        View findView2 = ViewFinder.findView(view, 2131362597);
                                                        if (findView2 != null) {
                                                            SummaryBinding bind2 = SummaryBinding.bind(findView2);
                                                            i = 2131362627;
                                                            TextView textView = (TextView) ViewFinder.findView(view, 2131362627);
                                                            if (textView != null) {
                                                                i = 2131362770;
                                                                View findView3 = ViewFinder.findView(view, 2131362770);
                                                                if (findView3 != null) {
                                                                    FooterBinding bind3 = FooterBinding.bind(findView3);
                                                                    i = 2131363208;
                                                                    // The inner CoordinatorLayout is also required under
                                                                    // the root by its own id, yet only the root itself
                                                                    // is stored.
                                                                    if ((CoordinatorLayout) ViewFinder.findView(view, 2131363208) != null) {
                                                                        i = 2131363248;
                                                                        View findView4 = ViewFinder.findView(view, 2131363248);
                                                                        if (findView4 != null) {
                                                                            BannerBinding bind4 = BannerBinding.bind(findView4);
                                                                            i = 2131363372;
                                                                            TextView textView2 = (TextView) ViewFinder.findView(view, 2131363372);
                                                                            if (textView2 != null) {
                                                                                i = 2131363498;
                                                                                View findView5 = ViewFinder.findView(view, 2131363498);
                                                                                if (findView5 != null) {
                                                                                    ActionBinding bind5 = ActionBinding.bind(findView5);
                                                                                    i = 2131363639;
                                                                                    TextView textView3 = (TextView) ViewFinder.findView(view, 2131363639);
                                                                                    if (textView3 != null) {
                                                                                        i = 2131363652;
                                                                                        AppBarLayout appBarLayout2 = (AppBarLayout) ViewFinder.findView(view, 2131363652);
                                                                                        if (appBarLayout2 != null) {
                                                                                            // All lookups succeeded. The root is cast to
                                                                                            // CoordinatorLayout here, so a root of another type
                                                                                            // fails with ClassCastException.
                                                                                            return new ScreenLayoutBinding((CoordinatorLayout) view, bind, recyclerView, swipeRefreshLayout, constraintLayout, imageView, constraintLayout2, imageView2, appBarLayout, bind2, textView, bind3, bind4, textView2, bind5, textView3, appBarLayout2);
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
        // Every failed null check falls out of the nesting to here. The message carries the
        // resource name of the id held in i; for example, a missing RecyclerView reports the
        // list's id.
        ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Null comes back only if ErrorHelper.fail returns normally.
        return null;
    }

    /**
     * No parent and no attachment, so the caller adds the returned root itself.
     */
    public static ScreenLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ScreenLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so that inflate returns the new layout rather than the
        // parent; attachment, when requested, is done separately below.
        View inflate = layoutInflater.inflate(2131559008, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must not be null, or addView throws NullPointerException.
            viewGroup.addView(inflate);
        }
        // bind runs after any attachment, so a missing view is reported only after the layout has
        // already been added to the parent.
        return bind(inflate);
    }

    /**
     * Returns the root CoordinatorLayout that bind received.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
