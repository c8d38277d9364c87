/*
 * View binding for the screen_list layout. inflate builds the layout and passes its root to bind.
 * bind looks up each required child by ID in a fixed order, wraps the included toolbar and header
 * layouts in their own bindings, and returns an object holding direct references to them. The
 * first missing view ends the chain, and its resource name goes into the failure message. getRoot
 * returns the top FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.talvira.app.ui.EditTextWrapper;

public final class LoyaltyCardTypeViews implements ViewBinding {
    /**
     * Top view of the inflated layout, cast to FrameLayout in bind and returned by getRoot.
     */
    public final FrameLayout root;
    public final ConstraintLayout bottomContainer;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout footerLayout;
    /**
     * Binding built over the child with ID header_binding, not the raw view itself.
     */
    public final ImageViewBinding headerBinding;
    public final FrameLayout overlayLayout;
    public final TextView primaryText;
    public final RecyclerView recyclerView;
    public final ImageView searchIcon;
    public final EditText searchInput;
    public final EditTextWrapper searchWrapper;
    public final TextView secondaryText;
    /**
     * Binding built over the child with ID toolbar_binding.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * Only stores references and does no lookup or null checks, so any caller other than bind must
     * pass views it has already found.
     */
    public LoyaltyCardTypeViews(FrameLayout root, TextView primaryText, TextView secondaryText, ToolbarBinding toolbarBinding, EditText searchInput, EditTextWrapper searchWrapper, ImageView searchIcon, CoordinatorLayout coordinatorLayout, ConstraintLayout bottomContainer, ImageViewBinding headerBinding, ConstraintLayout contentLayout, LinearLayout footerLayout, FrameLayout overlayLayout, RecyclerView recyclerView) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.toolbarBinding = toolbarBinding;
        this.searchInput = searchInput;
        this.searchWrapper = searchWrapper;
        this.searchIcon = searchIcon;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomContainer = bottomContainer;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Walks the required IDs in order and sets i before each lookup, so on failure i names the
     * first view that was absent. An instance is returned only when every lookup succeeds.
     */
    public static LoyaltyCardTypeViews bind(View view) {
        // i starts at the first ID so the message is right even when the very first lookup fails.
        int i = R.id.primary_line;
        // Each lookup searches from view, and a null result is treated as the view being absent.
        TextView textView = (TextView) ViewFinder.findView(view, R.id.primary_line);
        if (textView != null) {
            i = R.id.secondary_line;
            TextView textView2 = (TextView) ViewFinder.findView(view, R.id.secondary_line);
            if (textView2 != null) {
                i = R.id.subtitle_text_view;
                // subtitle_text_view must exist, but its reference is not kept; removing it from
                // the layout still makes bind fail.
                if ((TextView) ViewFinder.findView(view, R.id.subtitle_text_view) != null) {
                    i = R.id.toolbar_binding;
                    View findView = ViewFinder.findView(view, R.id.toolbar_binding);
                    if (findView != null) {
                        // The toolbar include is bound as soon as it is found, before the
                        // remaining lookups; if a later lookup fails, this binding is discarded.
                        ToolbarBinding bind = ToolbarBinding.bind(findView);
                        i = R.id.search_input;
                        EditText editText = (EditText) ViewFinder.findView(view, R.id.search_input);
                        if (editText != null) {
                            i = R.id.search_wrapper;
                            EditTextWrapper editTextWrapper = (EditTextWrapper) ViewFinder.findView(view, R.id.search_wrapper);
                            if (editTextWrapper != null) {
                                i = R.id.search_icon;
                                ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.search_icon);
                                if (imageView != null) {
                                    i = R.id.step_1_text_view;
                                    // The three step text views are checked for presence only,
                                    // like subtitle_text_view, and none of them is stored.
                                    if ((TextView) ViewFinder.findView(view, R.id.step_1_text_view) != null) {
                                        i = R.id.step_2_text_view;
                                        if ((TextView) ViewFinder.findView(view, R.id.step_2_text_view) != null) {
                                            i = R.id.step_3_text_view;
                                            if ((TextView) ViewFinder.findView(view, R.id.step_3_text_view) != null) {
                                                i = R.id.coordinator_layout;
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findView(view, R.id.coordinator_layout);
                                                if (coordinatorLayout != null) {
                                                    i = R.id.loading_state_binding;
                                                    View findView2 = ViewFinder.findView(view, R.id.loading_state_binding);
                                                    if (findView2 != null) {
                                                        // The loading state include is bound, but the result
                                                        // is dropped; only its presence matters here.
                                                        LoadingStateBinding.bind(findView2);
                                                        i = R.id.bottom_container;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.bottom_container);
                                                        if (constraintLayout != null) {
                                                            i = R.id.header_binding;
                                                            View findView3 = ViewFinder.findView(view, R.id.header_binding);
                                                            if (findView3 != null) {
                                                                ImageViewBinding bind2 = ImageViewBinding.bind(findView3);
                                                                i = R.id.content_layout;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findView(view, R.id.content_layout);
                                                                if (constraintLayout2 != null) {
                                                                    i = R.id.footer_layout;
                                                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, R.id.footer_layout);
                                                                    if (linearLayout != null) {
                                                                        i = R.id.overlay_layout;
                                                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(view, R.id.overlay_layout);
                                                                        if (frameLayout != null) {
                                                                            i = R.id.recycler_view;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.recycler_view);
                                                                            if (recyclerView != null) {
                                                                                // The root is cast to FrameLayout without a check,
                                                                                // so a layout whose top element is another type
                                                                                // throws ClassCastException here, after all lookups
                                                                                // have passed.
                                                                                return new LoyaltyCardTypeViews((FrameLayout) view, textView, textView2, bind, editText, editTextWrapper, imageView, coordinatorLayout, constraintLayout, bind2, constraintLayout2, linearLayout, frameLayout, recyclerView);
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
        // Reached only when a lookup returned null. For example, if search_icon is absent, i was
        // set to R.id.search_icon just before that lookup, so the message names that resource.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // null becomes the result only if Checks.fail returns instead of throwing.
        return null;
    }

    /**
     * Inflates without a parent, so nothing is attached and the root's layout parameters are not
     * resolved against any container.
     */
    public static LoyaltyCardTypeViews inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against viewGroup with attachToRoot false, so layout parameters come from the
     * parent, then attaches by hand only when z is true. Passing z true with a null viewGroup
     * throws NullPointerException at addView.
     */
    public static LoyaltyCardTypeViews inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.screen_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
