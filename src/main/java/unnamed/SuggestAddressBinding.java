/*
 * Binds the views of the suggest_address layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate variants inflate the layout and hand the root to bind.
 * bind looks up each required child by ID in a fixed order and builds the binding only if every
 * one is found. The first lookup that returns null stops the chain, and the value held in
 * missingId is reported by resource name through TaskDispatcher2.fail. Once built, the binding
 * exposes the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.ui.EditTextWrapper;
import androidx.viewbinding.ViewBinding;

public final class SuggestAddressBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    public final CoordinatorLayout rootView;

    /**
     * A nested binding made by ImageViewBinding.bind from the addressToolbar child, not the raw
     * child view.
     */
    public final ImageViewBinding toolbarLayout;

    public final TextInputEditText searchInput;

    public final EditTextWrapper searchWrapper;

    public final TextView searchLabel;

    public final TextInputEditText cityInput;

    public final EditTextWrapper cityWrapper;

    public final NestedScrollView contentScroll;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RecyclerView suggestList;

    public final TextView footerText;

    public final TextInputEditText houseInput;

    public final EditTextWrapper houseWrapper;

    public final RatingBarSvg ratingBar;

    public final Flow tagFlow;

    public final TextView hintText;

    public final AppBarLayout appBar;

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static SuggestAddressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static SuggestAddressBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated with attachToRoot set to false, so the parent can supply
        // layout params. Attaching is then done by hand, only when attachToParent asks for it.
        View root = layoutInflater.inflate(R.layout.suggest_address, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If bind reports a missing view and returns null, that null is passed straight back to
        // the caller.
        return bind(root);
    }

    /**
     * view must be the CoordinatorLayout root of this layout, since it is cast to that type when
     * the binding is built. Each lookup result is cast to its widget class before the null check,
     * so a view of the wrong type fails with ClassCastException rather than with a missing-view
     * report.
     */
    public static SuggestAddressBinding bind(View view) {
        // missingId is reassigned just before each lookup. When a lookup returns null, the nested
        // ifs fall through to the fail call at the end, and whatever missingId holds at that
        // moment is the value named in the message.
        int missingId = 2131362075;
        View toolbarView = ViewFinder.findById(view, R.id.addressToolbar);
        if (toolbarView != null) {
            // The toolbar child is turned into its own binding here, so its inner views are
            // resolved before the remaining lookups run.
            ImageViewBinding toolbarLayout = ImageViewBinding.bind(toolbarView);
            missingId = 2131362239;
            TextInputEditText searchInput = (TextInputEditText) ViewFinder.findById(view, R.id.addressTypingField);
            if (searchInput != null) {
                missingId = 2131362240;
                EditTextWrapper searchWrapper = (EditTextWrapper) ViewFinder.findById(view, R.id.addressTypingFieldWrapper);
                if (searchWrapper != null) {
                    missingId = 2131362253;
                    TextView searchLabel = (TextView) ViewFinder.findById(view, R.id.addressTypingHeader);
                    if (searchLabel != null) {
                        missingId = 2131362257;
                        TextInputEditText cityInput = (TextInputEditText) ViewFinder.findById(view, R.id.addressTypingFieldCity);
                        if (cityInput != null) {
                            missingId = 2131362258;
                            EditTextWrapper cityWrapper = (EditTextWrapper) ViewFinder.findById(view, R.id.addressTypingFieldCityWrapper);
                            if (cityWrapper != null) {
                                missingId = 2131362262;
                                NestedScrollView contentScroll = (NestedScrollView) ViewFinder.findById(view, R.id.addressViewScroll);
                                if (contentScroll != null) {
                                    missingId = 2131363103;
                                    TextView titleText = (TextView) ViewFinder.findById(view, R.id.title);
                                    if (titleText != null) {
                                        missingId = 2131363104;
                                        // titleIcon must be present, but it is only checked and
                                        // gets no field in the binding.
                                        if ((TextView) ViewFinder.findById(view, R.id.titleIcon) != null) {
                                            missingId = 2131363128;
                                            TextView subtitleText = (TextView) ViewFinder.findById(view, R.id.typeAddress);
                                            if (subtitleText != null) {
                                                missingId = 2131363131;
                                                RecyclerView suggestList = (RecyclerView) ViewFinder.findById(view, R.id.typeAddressList);
                                                if (suggestList != null) {
                                                    missingId = 2131363132;
                                                    // A presence-only check, like the one for titleIcon;
                                                    // typeAddressSearchHint is not stored.
                                                    if ((TextView) ViewFinder.findById(view, R.id.typeAddressSearchHint) != null) {
                                                        missingId = 2131363133;
                                                        TextView footerText = (TextView) ViewFinder.findById(view, R.id.typeAddressSearchHintFooter);
                                                        if (footerText != null) {
                                                            missingId = 2131363253;
                                                            TextInputEditText houseInput = (TextInputEditText) ViewFinder.findById(view, R.id.addressTypingFieldHouse);
                                                            if (houseInput != null) {
                                                                missingId = 2131363254;
                                                                EditTextWrapper houseWrapper = (EditTextWrapper) ViewFinder.findById(view, R.id.addressTypingFieldHouseWrapper);
                                                                if (houseWrapper != null) {
                                                                    missingId = 2131363287;
                                                                    RatingBarSvg ratingBar = (RatingBarSvg) ViewFinder.findById(view, R.id.tagAddItemRatingBar);
                                                                    if (ratingBar != null) {
                                                                        missingId = 2131363289;
                                                                        Flow tagFlow = (Flow) ViewFinder.findById(view, R.id.tagAddItemTags);
                                                                        if (tagFlow != null) {
                                                                            missingId = 2131363290;
                                                                            TextView hintText = (TextView) ViewFinder.findById(view, R.id.tagAddTitle);
                                                                            if (hintText != null) {
                                                                                missingId = 2131363291;
                                                                                // tagAddTitleIcon is also required but not kept.
                                                                                if ((TextView) ViewFinder.findById(view, R.id.tagAddTitleIcon) != null) {
                                                                                    missingId = 2131363639;
                                                                                    // viewIcon is the last presence-only check; of the
                                                                                    // 21 lookups, four are checked this way.
                                                                                    if ((TextView) ViewFinder.findById(view, R.id.viewIcon) != null) {
                                                                                        missingId = 2131363652;
                                                                                        AppBarLayout appBar = (AppBarLayout) ViewFinder.findById(view, R.id.viewTitle);
                                                                                        if (appBar != null) {
                                                                                            // Reached only when all 21 lookups succeed. The four
                                                                                            // presence-only views are dropped, and the rest,
                                                                                            // together with the root cast to CoordinatorLayout,
                                                                                            // fill the 18 fields.
                                                                                            return new SuggestAddressBinding((CoordinatorLayout) view, toolbarLayout, searchInput, searchWrapper, searchLabel, cityInput, cityWrapper, contentScroll, titleText, subtitleText, suggestList, footerText, houseInput, houseWrapper, ratingBar, tagFlow, hintText, appBar);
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
        // Every null lookup ends up here. getResourceName turns missingId into its name for the
        // message. If TaskDispatcher2.fail returns instead of throwing, bind returns null.
        TaskDispatcher2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final View getRoot() {
        // The same view bind received, typed as CoordinatorLayout.
        return this.rootView;
    }

    public SuggestAddressBinding(CoordinatorLayout rootView,
            ImageViewBinding toolbarLayout, TextInputEditText searchInput,
            EditTextWrapper searchWrapper, TextView searchLabel,
            TextInputEditText cityInput, EditTextWrapper cityWrapper,
            NestedScrollView contentScroll, TextView titleText,
            TextView subtitleText, RecyclerView suggestList,
            TextView footerText,
            TextInputEditText houseInput, EditTextWrapper houseWrapper,
            RatingBarSvg ratingBar, Flow tagFlow, TextView hintText,
            AppBarLayout appBar) {
        // Stores the views as given and checks nothing itself, so a complete binding depends on it
        // being built through bind.
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.searchInput = searchInput;
        this.searchWrapper = searchWrapper;
        this.searchLabel = searchLabel;
        this.cityInput = cityInput;
        this.cityWrapper = cityWrapper;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.suggestList = suggestList;
        this.footerText = footerText;
        this.houseInput = houseInput;
        this.houseWrapper = houseWrapper;
        this.ratingBar = ratingBar;
        this.tagFlow = tagFlow;
        this.hintText = hintText;
        this.appBar = appBar;
    }
}
