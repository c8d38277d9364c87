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
 * Holds the 40 views of R.layout.x5, every one of them required. The root must be a
 * ConstraintLayout. Field order does not follow lookup order, so when adding a view, compare
 * against bind rather than this list.
 */
public final class ScreenPartnerDetailsBinding implements ViewBinding {
    public final FrameLayout bottomFrame;
    public final LinearLayout bottomLayout;
    public final TextView bottomFirstText;
    public final TextView bottomSecondText;
    public final ConstraintLayout footerLayout;
    public final ItemHomeScreenHorizontalListBlockBinding horizontalListBlock;
    public final LinearLayout firstBlock;
    public final FrameLayout overlayFrame;
    public final LinearLayout secondBlock;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final WidgetPharmacyRatingBlockBinding pharmacyRatingBlock;
    public final ComponentToolbarButtonStartArrowBackBinding toolbar;
    public final TextView titleText;
    public final ConstraintLayout logoLayout;
    public final ImageView logoImage;
    /**
     * The ordinals in these names, firstText through seventeenthText and firstWebView through
     * fourthWebView, count in the order bind looks the views up.
     */
    public final WebView firstWebView;
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView secondImage;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final WebView secondWebView;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final WebView thirdWebView;
    public final TextView twelfthText;
    public final TextView thirteenthText;
    public final WebView fourthWebView;
    public final TextView fourteenthText;
    public final TextView fifteenthText;
    public final TextView sixteenthText;
    public final TextView seventeenthText;
    public final SwipeRefreshLayout swipeRefresh;
    public final WidgetLoadingBinding loading;

    /**
     * 41 parameters, 20 of them TextView and 4 WebView, in lookup order. Java checks only types,
     * so two same-typed arguments swapped here or at the call in bind compile and silently bind
     * the wrong view.
     */
    private ScreenPartnerDetailsBinding(ConstraintLayout rootView, FrameLayout overlayFrame, ComponentToolbarButtonStartArrowBackBinding toolbar, TextView titleText, NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh, LinearLayout firstBlock, LinearLayout secondBlock, WidgetLoadingBinding loading, ConstraintLayout logoLayout, ImageView logoImage, WebView firstWebView, TextView firstText, TextView secondText, ImageView secondImage, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, WebView secondWebView, TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText, ItemHomeScreenHorizontalListBlockBinding horizontalListBlock, WidgetPharmacyRatingBlockBinding pharmacyRatingBlock, WebView thirdWebView, TextView twelfthText, TextView thirteenthText, WebView fourthWebView, TextView fourteenthText, TextView fifteenthText, TextView sixteenthText, TextView seventeenthText, RecyclerView recyclerView, ConstraintLayout footerLayout, LinearLayout bottomLayout, TextView bottomFirstText, TextView bottomSecondText, FrameLayout bottomFrame) {
        this.rootView = rootView;
        this.overlayFrame = overlayFrame;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.firstBlock = firstBlock;
        this.secondBlock = secondBlock;
        this.loading = loading;
        this.logoLayout = logoLayout;
        this.logoImage = logoImage;
        this.firstWebView = firstWebView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondImage = secondImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.secondWebView = secondWebView;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.horizontalListBlock = horizontalListBlock;
        this.pharmacyRatingBlock = pharmacyRatingBlock;
        this.thirdWebView = thirdWebView;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourthWebView = fourthWebView;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventeenthText = seventeenthText;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.bottomFirstText = bottomFirstText;
        this.bottomSecondText = bottomSecondText;
        this.bottomFrame = bottomFrame;
    }

    /**
     * Returns the same root instance on every call. All the child fields were found beneath it.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the inflater ignores the layout_ attributes on the root element.
     * The caller must attach the returned root.
     */
    @NonNull
    public static ScreenPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the root of R.layout.x5
        // itself rather than parent. Passing parent only lets it generate layout params for that
        // root.
        View root = inflater.inflate(R.layout.x5, parent, false);
        // Attaching happens after inflation. A null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all 40 required views in the order below and aborts at the first absent one. id is
     * reassigned before each lookup, so on failure it names exactly the view not found. Views
     * later in the order are not checked, so one call reports at most one missing ID.
     */
    @NonNull
    public static ScreenPartnerDetailsBinding bind(@NonNull View rootView) {
        // id starts at the first ID sought, so even a failure on the very first lookup reports a
        // real resource name.
        int id = R.id.R0;
        // The search covers only views under rootView. IDs shared with the product-list screens,
        // R.id.t1, R.id.n9, R.id.Yj and R.id.hk, resolve to this layout's own views.
        FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.R0);
        if (overlayFrame != null) {
            id = R.id.t1;
            View toolbarView = ViewBindings.findChildViewById(rootView, R.id.t1);
            if (toolbarView != null) {
                // The toolbar include is bound before the lookups continue. Any failure inside
                // that bind happens before the remaining views are sought.
                ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarView);
                id = R.id.v1;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.v1);
                if (titleText != null) {
                    id = R.id.d4;
                    // A view with this ID but of a different class fails the cast with
                    // ClassCastException, not with the missing-view error below.
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.d4);
                    if (scrollView != null) {
                        id = R.id.f4;
                        // scrollView and swipeRefresh are found independently by ID. How they nest
                        // is defined only by the layout and is not checked here.
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.f4);
                        if (swipeRefresh != null) {
                            id = R.id.c9;
                            LinearLayout firstBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.c9);
                            if (firstBlock != null) {
                                id = R.id.d9;
                                LinearLayout secondBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.d9);
                                if (secondBlock != null) {
                                    id = R.id.n9;
                                    View loadingView = ViewBindings.findChildViewById(rootView, R.id.n9);
                                    if (loadingView != null) {
                                        WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loadingView);
                                        id = R.id.Ja;
                                        ConstraintLayout logoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.Ja);
                                        if (logoLayout != null) {
                                            id = R.id.Ka;
                                            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Ka);
                                            if (logoImage != null) {
                                                id = R.id.yc;
                                                WebView firstWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.yc);
                                                if (firstWebView != null) {
                                                    id = R.id.zc;
                                                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, R.id.zc);
                                                    if (firstText != null) {
                                                        id = R.id.Ac;
                                                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Ac);
                                                        if (secondText != null) {
                                                            id = R.id.Bc;
                                                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Bc);
                                                            if (secondImage != null) {
                                                                id = R.id.Dc;
                                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Dc);
                                                                if (thirdText != null) {
                                                                    id = R.id.Ec;
                                                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Ec);
                                                                    if (fourthText != null) {
                                                                        id = R.id.Fc;
                                                                        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Fc);
                                                                        if (fifthText != null) {
                                                                            id = R.id.Gc;
                                                                            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Gc);
                                                                            if (sixthText != null) {
                                                                                id = R.id.Hc;
                                                                                TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Hc);
                                                                                if (seventhText != null) {
                                                                                    id = R.id.Jc;
                                                                                    WebView secondWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.Jc);
                                                                                    if (secondWebView != null) {
                                                                                        id = R.id.Kc;
                                                                                        TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Kc);
                                                                                        if (eighthText != null) {
                                                                                            id = R.id.Lc;
                                                                                            TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Lc);
                                                                                            if (ninthText != null) {
                                                                                                id = R.id.Mc;
                                                                                                TextView tenthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Mc);
                                                                                                if (tenthText != null) {
                                                                                                    id = R.id.Nc;
                                                                                                    TextView eleventhText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Nc);
                                                                                                    if (eleventhText != null) {
                                                                                                        id = R.id.Oc;
                                                                                                        View horizontalListBlockView = ViewBindings.findChildViewById(rootView, R.id.Oc);
                                                                                                        if (horizontalListBlockView != null) {
                                                                                                            // Two included blocks are bound back to back: the
                                                                                                            // horizontal list block here and the rating block
                                                                                                            // below. Each nested bind runs before the next
                                                                                                            // lookup, so if it throws, the later lookups never
                                                                                                            // run.
                                                                                                            ItemHomeScreenHorizontalListBlockBinding binding_horizontalListBlock = ItemHomeScreenHorizontalListBlockBinding.bind(horizontalListBlockView);
                                                                                                            id = R.id.Qc;
                                                                                                            View pharmacyRatingBlockView = ViewBindings.findChildViewById(rootView, R.id.Qc);
                                                                                                            if (pharmacyRatingBlockView != null) {
                                                                                                                WidgetPharmacyRatingBlockBinding binding_pharmacyRatingBlock = WidgetPharmacyRatingBlockBinding.bind(pharmacyRatingBlockView);
                                                                                                                id = R.id.Rc;
                                                                                                                WebView thirdWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.Rc);
                                                                                                                if (thirdWebView != null) {
                                                                                                                    id = R.id.Sc;
                                                                                                                    TextView twelfthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Sc);
                                                                                                                    if (twelfthText != null) {
                                                                                                                        id = R.id.Tc;
                                                                                                                        TextView thirteenthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Tc);
                                                                                                                        if (thirteenthText != null) {
                                                                                                                            id = R.id.Uc;
                                                                                                                            WebView fourthWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.Uc);
                                                                                                                            if (fourthWebView != null) {
                                                                                                                                id = R.id.Vc;
                                                                                                                                TextView fourteenthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Vc);
                                                                                                                                if (fourteenthText != null) {
                                                                                                                                    id = R.id.Wc;
                                                                                                                                    TextView fifteenthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Wc);
                                                                                                                                    if (fifteenthText != null) {
                                                                                                                                        id = R.id.Xc;
                                                                                                                                        TextView sixteenthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Xc);
                                                                                                                                        if (sixteenthText != null) {
                                                                                                                                            id = R.id.Yc;
                                                                                                                                            TextView seventeenthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Yc);
                                                                                                                                            if (seventeenthText != null) {
                                                                                                                                                id = R.id.Dd;
                                                                                                                                                // This binding only holds the RecyclerView. No
                                                                                                                                                // adapter or layout manager is set here.
                                                                                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.Dd);
                                                                                                                                                if (recyclerView != null) {
                                                                                                                                                    id = R.id.Ed;
                                                                                                                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.Ed);
                                                                                                                                                    if (footerLayout != null) {
                                                                                                                                                        id = R.id.qi;
                                                                                                                                                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.qi);
                                                                                                                                                        if (bottomLayout != null) {
                                                                                                                                                            id = R.id.Di;
                                                                                                                                                            TextView bottomFirstText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Di);
                                                                                                                                                            if (bottomFirstText != null) {
                                                                                                                                                                // R.id.Yj is bound as a TextView here, as in the
                                                                                                                                                                // other two bindings, under a different field name
                                                                                                                                                                // each time.
                                                                                                                                                                id = R.id.Yj;
                                                                                                                                                                TextView bottomSecondText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Yj);
                                                                                                                                                                if (bottomSecondText != null) {
                                                                                                                                                                    id = R.id.hk;
                                                                                                                                                                    // R.id.hk is a FrameLayout in this layout, while
                                                                                                                                                                    // both product-list bindings cast it to
                                                                                                                                                                    // AppBarLayout. Each bind casts to its own layout's
                                                                                                                                                                    // type.
                                                                                                                                                                    FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.hk);
                                                                                                                                                                    if (bottomFrame != null) {
                                                                                                                                                                        // The root cast to ConstraintLayout comes last,
                                                                                                                                                                        // after all 40 child lookups. A root of another type
                                                                                                                                                                        // throws ClassCastException only at this point.
                                                                                                                                                                        return new ScreenPartnerDetailsBinding((ConstraintLayout) rootView, overlayFrame, binding_toolbar, titleText, scrollView, swipeRefresh, firstBlock, secondBlock, binding_loading, logoLayout, logoImage, firstWebView, firstText, secondText, secondImage, thirdText, fourthText, fifthText, sixthText, seventhText, secondWebView, eighthText, ninthText, tenthText, eleventhText, binding_horizontalListBlock, binding_pharmacyRatingBlock, thirdWebView, twelfthText, thirteenthText, fourthWebView, fourteenthText, fifteenthText, sixteenthText, seventeenthText, recyclerView, footerLayout, bottomLayout, bottomFirstText, bottomSecondText, bottomFrame);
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
        // Reached only when a lookup returned null. id then holds the ID of that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException rather than a resource error, so a caller handling a
        // broken layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
