/*
 * Wraps the view tree of R.layout.screen_partner_details in typed final fields, so callers reach
 * its views without their own ID lookups. Both inflate overloads produce a root view and hand it
 * to bind. bind resolves the children one ID at a time, turns the toolbar, loading,
 * horizontal-list and rating sub-trees into nested binding objects as it goes, and passes
 * everything to the private constructor. The id local records which lookup is in progress, so the
 * first absent view ends the process with a NullPointerException carrying that ID's resource name.
 * Nothing is cached between instances; each bind call repeats every lookup.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Holds the 40 views of R.layout.screen_partner_details, every one of them required. The root must be a
 * ConstraintLayout. Field order does not follow lookup order, so when adding a view, compare
 * against bind rather than this list.
 */
public final class ScreenPartnerDetailsBinding implements ViewBinding {
    /**
     * Looked up last, by R.id.hk. IDs are shared across layouts and the same ID can be another
     * view type elsewhere, so the FrameLayout cast holds only for this layout.
     */
    public final FrameLayout topBar;
    public final LinearLayout reviewsEmptyLayout;
    public final TextView infoDivider;
    public final TextView openCartButton;
    /**
     * A ConstraintLayout found by R.id.Ed, separate from the root even though both have that type.
     */
    public final ConstraintLayout reviewsLayout;
    /**
     * A nested binding rather than a view, built from the view found under R.id.Oc; that block's
     * own children are bound inside ItemHomeScreenHorizontalListBlockBinding, not here.
     */
    public final ItemHomeScreenHorizontalListBlockBinding partnerListHolder;
    public final LinearLayout descriptionLayout;
    public final FrameLayout cartButton;
    public final LinearLayout phoneLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView reviewsList;
    /**
     * Kept private; callers get it through getRoot, which returns it as ConstraintLayout so they
     * need no cast.
     */
    private final ConstraintLayout rootView;
    /**
     * Nested binding created from the view under R.id.Qc, so the rating block's children are
     * resolved in that class rather than in this one.
     */
    public final WidgetPharmacyRatingBlockBinding ratingHolder;
    /**
     * Built from R.id.t1, the same ID that ScreenOrderedProductListBinding passes to this binding
     * class, so both screens use one toolbar binding type.
     */
    public final ComponentToolbarButtonStartArrowBackBinding toolbar;
    public final TextView titleText;
    public final ConstraintLayout logoLayout;
    public final ImageView logoImage;
    /**
     * One of four WebView fields, with loyaltyWebView, rulesWebView and distanceWebView; the
     * binding only finds them and loads no content into any of them.
     */
    public final WebView descriptionView;
    public final TextView companyTitleView;
    public final TextView distanceTitleView;
    public final ImageView fileButton;
    public final TextView fileNameView;
    public final TextView fileSizeView;
    public final TextView innView;
    public final TextView legalAddressView;
    public final TextView legalNameView;
    public final WebView loyaltyWebView;
    public final TextView loyaltyTitleView;
    public final TextView ogrnView;
    public final TextView siteUrlText;
    public final TextView siteLinkButton;
    public final WebView rulesWebView;
    public final TextView rulesTitleView;
    /**
     * Typed and cast as TextView, so the view under R.id.Tc must be a TextView or a subclass, or
     * bind throws ClassCastException.
     */
    public final TextView rulesUrlLayout;
    public final WebView distanceWebView;
    public final TextView seeAllView;
    public final TextView shareButton;
    public final TextView titleView;
    public final TextView reviewsTitleText;
    /**
     * Resolved by R.id.f4; the binding registers no refresh listener, so refresh handling is set
     * up by whoever uses this binding.
     */
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Nested binding over the view under R.id.n9, the same ID and binding class that
     * ScreenOrderedProductListBinding uses for its loading field.
     */
    public final WidgetLoadingBinding loadingLayout;

    /**
     * Called only from bind. Its 41 parameters follow bind's lookup order with the root first.
     * Long runs of TextView parameters mean a swapped pair of arguments still compiles and
     * silently binds the wrong views. A new view therefore has to go into the same slot here, in
     * the assignments below and in the call at the end of bind.
     */
    private ScreenPartnerDetailsBinding(ConstraintLayout rootView, FrameLayout cartButton, ComponentToolbarButtonStartArrowBackBinding toolbar, TextView titleText, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout, LinearLayout descriptionLayout, LinearLayout phoneLayout, WidgetLoadingBinding loadingLayout, ConstraintLayout logoLayout, ImageView logoImage, WebView descriptionView, TextView companyTitleView, TextView distanceTitleView, ImageView fileButton, TextView fileNameView, TextView fileSizeView, TextView innView, TextView legalAddressView, TextView legalNameView, WebView loyaltyWebView, TextView loyaltyTitleView, TextView ogrnView, TextView siteUrlText, TextView siteLinkButton, ItemHomeScreenHorizontalListBlockBinding partnerListHolder, WidgetPharmacyRatingBlockBinding ratingHolder, WebView rulesWebView, TextView rulesTitleView, TextView rulesUrlLayout, WebView distanceWebView, TextView seeAllView, TextView shareButton, TextView titleView, TextView reviewsTitleText, RecyclerView reviewsList, ConstraintLayout reviewsLayout, LinearLayout reviewsEmptyLayout, TextView infoDivider, TextView openCartButton, FrameLayout topBar) {
        // The assignments store references only; no null checks are needed, because bind reaches
        // this constructor only after every lookup returned non-null.
        this.rootView = rootView;
        this.cartButton = cartButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.descriptionLayout = descriptionLayout;
        this.phoneLayout = phoneLayout;
        this.loadingLayout = loadingLayout;
        this.logoLayout = logoLayout;
        this.logoImage = logoImage;
        this.descriptionView = descriptionView;
        this.companyTitleView = companyTitleView;
        this.distanceTitleView = distanceTitleView;
        this.fileButton = fileButton;
        this.fileNameView = fileNameView;
        this.fileSizeView = fileSizeView;
        this.innView = innView;
        this.legalAddressView = legalAddressView;
        this.legalNameView = legalNameView;
        this.loyaltyWebView = loyaltyWebView;
        this.loyaltyTitleView = loyaltyTitleView;
        this.ogrnView = ogrnView;
        this.siteUrlText = siteUrlText;
        this.siteLinkButton = siteLinkButton;
        this.partnerListHolder = partnerListHolder;
        this.ratingHolder = ratingHolder;
        this.rulesWebView = rulesWebView;
        this.rulesTitleView = rulesTitleView;
        this.rulesUrlLayout = rulesUrlLayout;
        this.distanceWebView = distanceWebView;
        this.seeAllView = seeAllView;
        this.shareButton = shareButton;
        this.titleView = titleView;
        this.reviewsTitleText = reviewsTitleText;
        this.reviewsList = reviewsList;
        this.reviewsLayout = reviewsLayout;
        this.reviewsEmptyLayout = reviewsEmptyLayout;
        this.infoDivider = infoDivider;
        this.openCartButton = openCartButton;
        this.topBar = topBar;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
     * allows for an overriding method.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ScreenPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the other overload's addView
        // branch is skipped and the caller adds getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required whenever attachToParent is true, since the root is added with
     * parent.addView; parent may be null otherwise.
     */
    @NonNull
    public static ScreenPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the root of R.layout.screen_partner_details
        // itself rather than parent. Passing parent only lets it generate layout params for that
        // root.
        View root = inflater.inflate(R.layout.screen_partner_details, parent, false);
        // The root is attached before bind runs; bind searches only below rootView, so the outcome
        // is the same whether or not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same checks whether the root was just inflated or supplied by a caller, so
        // both paths report a missing view the same way.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the IDs below with the expected types, not only a
     * freshly inflated one. Each step assigns id first and then looks the view up; if a lookup
     * returns null, every remaining if is skipped and id still holds that ID. For example, with
     * R.id.Ka absent, id becomes R.id.Ka, logoImage is null, control drops to the end and the
     * message names R.id.Ka. A view present with the wrong type instead throws ClassCastException
     * from its cast, which this method does not catch.
     */
    @NonNull
    public static ScreenPartnerDetailsBinding bind(@NonNull View rootView) {
        // Seeded with the first ID to be checked, so a missing cartButton is reported without any
        // earlier assignment.
        int id = R.id.R0;
        FrameLayout cartButton = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.R0);
        if (cartButton != null) {
            id = R.id.t1;
            // Kept as a plain View because it is passed to the toolbar binding's bind instead of
            // being stored directly.
            View toolbarView = ViewBindings.findChildViewById(rootView, R.id.t1);
            if (toolbarView != null) {
                // The nested bind runs at once, so any check it makes happens before the remaining
                // IDs of this screen are looked up.
                ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarView);
                id = R.id.v1;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.v1);
                if (titleText != null) {
                    id = R.id.d4;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.d4);
                    if (scrollView != null) {
                        id = R.id.f4;
                        // scrollView and refreshLayout are found independently by ID. How they nest
                        // is defined only by the layout and is not checked here.
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.f4);
                        if (refreshLayout != null) {
                            id = R.id.c9;
                            LinearLayout descriptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.c9);
                            if (descriptionLayout != null) {
                                id = R.id.d9;
                                LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.d9);
                                if (phoneLayout != null) {
                                    id = R.id.n9;
                                    View loadingLayoutView = ViewBindings.findChildViewById(rootView, R.id.n9);
                                    if (loadingLayoutView != null) {
                                        // Same pattern for the loading sub-tree: the found view
                                        // becomes a WidgetLoadingBinding, and only that binding is
                                        // stored.
                                        WidgetLoadingBinding binding_loadingLayout = WidgetLoadingBinding.bind(loadingLayoutView);
                                        id = R.id.Ja;
                                        ConstraintLayout logoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.Ja);
                                        if (logoLayout != null) {
                                            id = R.id.Ka;
                                            // logoLayout and logoImage are each looked up from the
                                            // root, so logoImage is found wherever it sits in the
                                            // tree, not only inside logoLayout.
                                            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Ka);
                                            if (logoImage != null) {
                                                id = R.id.yc;
                                                // First of the four WebView lookups; each result is
                                                // cast to WebView, so a view of another type under
                                                // one of these IDs fails with ClassCastException.
                                                WebView descriptionView = (WebView) ViewBindings.findChildViewById(rootView, R.id.yc);
                                                if (descriptionView != null) {
                                                    id = R.id.zc;
                                                    TextView companyTitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.zc);
                                                    if (companyTitleView != null) {
                                                        id = R.id.Ac;
                                                        TextView distanceTitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Ac);
                                                        if (distanceTitleView != null) {
                                                            id = R.id.Bc;
                                                            // fileButton is cast to ImageView, so the view with
                                                            // R.id.Bc has to be an ImageView or a subclass of
                                                            // it.
                                                            ImageView fileButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Bc);
                                                            if (fileButton != null) {
                                                                id = R.id.Dc;
                                                                TextView fileNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Dc);
                                                                if (fileNameView != null) {
                                                                    id = R.id.Ec;
                                                                    TextView fileSizeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Ec);
                                                                    if (fileSizeView != null) {
                                                                        id = R.id.Fc;
                                                                        TextView innView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Fc);
                                                                        if (innView != null) {
                                                                            id = R.id.Gc;
                                                                            TextView legalAddressView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Gc);
                                                                            if (legalAddressView != null) {
                                                                                id = R.id.Hc;
                                                                                TextView legalNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Hc);
                                                                                if (legalNameView != null) {
                                                                                    id = R.id.Jc;
                                                                                    WebView loyaltyWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.Jc);
                                                                                    if (loyaltyWebView != null) {
                                                                                        id = R.id.Kc;
                                                                                        TextView loyaltyTitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Kc);
                                                                                        if (loyaltyTitleView != null) {
                                                                                            id = R.id.Lc;
                                                                                            TextView ogrnView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Lc);
                                                                                            if (ogrnView != null) {
                                                                                                id = R.id.Mc;
                                                                                                TextView siteUrlText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Mc);
                                                                                                if (siteUrlText != null) {
                                                                                                    id = R.id.Nc;
                                                                                                    TextView siteLinkButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.Nc);
                                                                                                    if (siteLinkButton != null) {
                                                                                                        id = R.id.Oc;
                                                                                                        View horizontalListBlockView = ViewBindings.findChildViewById(rootView, R.id.Oc);
                                                                                                        if (horizontalListBlockView != null) {
                                                                                                            // Third nested binding; as with the toolbar, the raw
                                                                                                            // view is not kept, only the
                                                                                                            // ItemHomeScreenHorizontalListBlockBinding built
                                                                                                            // from it.
                                                                                                            ItemHomeScreenHorizontalListBlockBinding binding_partnerListHolder = ItemHomeScreenHorizontalListBlockBinding.bind(horizontalListBlockView);
                                                                                                            id = R.id.Qc;
                                                                                                            View pharmacyRatingBlockView = ViewBindings.findChildViewById(rootView, R.id.Qc);
                                                                                                            if (pharmacyRatingBlockView != null) {
                                                                                                                // Fourth and last nested binding; every lookup after
                                                                                                                // it yields a plain view that is stored as found.
                                                                                                                WidgetPharmacyRatingBlockBinding binding_ratingHolder = WidgetPharmacyRatingBlockBinding.bind(pharmacyRatingBlockView);
                                                                                                                id = R.id.Rc;
                                                                                                                WebView rulesWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.Rc);
                                                                                                                if (rulesWebView != null) {
                                                                                                                    id = R.id.Sc;
                                                                                                                    TextView rulesTitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Sc);
                                                                                                                    if (rulesTitleView != null) {
                                                                                                                        id = R.id.Tc;
                                                                                                                        TextView rulesUrlLayout = (TextView) ViewBindings.findChildViewById(rootView, R.id.Tc);
                                                                                                                        if (rulesUrlLayout != null) {
                                                                                                                            id = R.id.Uc;
                                                                                                                            WebView distanceWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.Uc);
                                                                                                                            if (distanceWebView != null) {
                                                                                                                                id = R.id.Vc;
                                                                                                                                TextView seeAllView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Vc);
                                                                                                                                if (seeAllView != null) {
                                                                                                                                    id = R.id.Wc;
                                                                                                                                    TextView shareButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.Wc);
                                                                                                                                    if (shareButton != null) {
                                                                                                                                        id = R.id.Xc;
                                                                                                                                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Xc);
                                                                                                                                        if (titleView != null) {
                                                                                                                                            id = R.id.Yc;
                                                                                                                                            TextView reviewsTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Yc);
                                                                                                                                            if (reviewsTitleText != null) {
                                                                                                                                                id = R.id.Dd;
                                                                                                                                                // reviewsList is only located here; no adapter or
                                                                                                                                                // layout manager is set, so the caller has to attach
                                                                                                                                                // them before it shows items.
                                                                                                                                                RecyclerView reviewsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.Dd);
                                                                                                                                                if (reviewsList != null) {
                                                                                                                                                    id = R.id.Ed;
                                                                                                                                                    ConstraintLayout reviewsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.Ed);
                                                                                                                                                    if (reviewsLayout != null) {
                                                                                                                                                        id = R.id.qi;
                                                                                                                                                        // reviewsList and reviewsEmptyLayout must both exist
                                                                                                                                                        // when bind runs; bind checks only that they are
                                                                                                                                                        // present, not whether they are visible.
                                                                                                                                                        LinearLayout reviewsEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.qi);
                                                                                                                                                        if (reviewsEmptyLayout != null) {
                                                                                                                                                            id = R.id.Di;
                                                                                                                                                            TextView infoDivider = (TextView) ViewBindings.findChildViewById(rootView, R.id.Di);
                                                                                                                                                            if (infoDivider != null) {
                                                                                                                                                                // R.id.Yj also names emptyText in
                                                                                                                                                                // ScreenOrderedProductListBinding; IDs are resolved
                                                                                                                                                                // only inside this rootView, so sharing one across
                                                                                                                                                                // layouts causes no conflict.
                                                                                                                                                                id = R.id.Yj;
                                                                                                                                                                TextView openCartButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.Yj);
                                                                                                                                                                if (openCartButton != null) {
                                                                                                                                                                    // R.id.hk is cast to AppBarLayout in
                                                                                                                                                                    // ScreenOrderedProductListBinding but to FrameLayout
                                                                                                                                                                    // here; the expected type comes from each layout,
                                                                                                                                                                    // not from the ID.
                                                                                                                                                                    id = R.id.hk;
                                                                                                                                                                    FrameLayout topBar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.hk);
                                                                                                                                                                    if (topBar != null) {
                                                                                                                                                                        // Reached only when every lookup succeeded. The root
                                                                                                                                                                        // is cast last, so a root of the wrong type shows up
                                                                                                                                                                        // as a ClassCastException after every child check
                                                                                                                                                                        // has passed. The argument list must stay in the
                                                                                                                                                                        // constructor's parameter order.
                                                                                                                                                                        return new ScreenPartnerDetailsBinding((ConstraintLayout) rootView, cartButton, binding_toolbar, titleText, scrollView, refreshLayout, descriptionLayout, phoneLayout, binding_loadingLayout, logoLayout, logoImage, descriptionView, companyTitleView, distanceTitleView, fileButton, fileNameView, fileSizeView, innView, legalAddressView, legalNameView, loyaltyWebView, loyaltyTitleView, ogrnView, siteUrlText, siteLinkButton, binding_partnerListHolder, binding_ratingHolder, rulesWebView, rulesTitleView, rulesUrlLayout, distanceWebView, seeAllView, shareButton, titleView, reviewsTitleText, reviewsList, reviewsLayout, reviewsEmptyLayout, infoDivider, openCartButton, topBar);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The fall-through point for every failed lookup; getResourceName turns the numeric ID
        // into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind need no throws clause;
        // the message is the fixed prefix joined to the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
