/*
 * Holds typed references to the views of one inflated form layout: an app bar with a nested header
 * binding, three text inputs with wrappers, title and hint texts, a scrolling list, a rating bar
 * with its flow and text, and an action text. inflate loads the layout and passes its root to
 * bind, which looks up each required child by id in a fixed order. The binding is built only if
 * every lookup succeeds. Otherwise the first missing id is logged by resource name and null is
 * returned, so every caller of inflate or bind must handle null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.ui.EditTextWrapper;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so generic code can reach the root ConstraintLayout through getRoot.
 */
public final class FormViewBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to ConstraintLayout, so a root of any other
     * type throws ClassCastException before the binding is built.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout appBarContainer;
    /**
     * Binding for the header child, created by HeaderBinding.bind from the view found under its
     * id.
     */
    public final HeaderBinding appBarView;
    /**
     * Frame looked up right after the header view; like every stored view it is non-null once bind
     * has succeeded.
     */
    public final FrameLayout progressContainer;
    /**
     * First input group: edit text, its wrapper, and the title and hint texts that follow.
     */
    public final TextInputEditText firstEditText;
    public final EditTextWrapper firstEditTextWrapper;
    public final TextView firstTitleText;
    public final TextView firstHintText;
    /**
     * The second and third input groups hold only an edit text and its wrapper, with no title or
     * hint fields.
     */
    public final TextInputEditText secondEditText;
    public final EditTextWrapper secondEditTextWrapper;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView listTitleText;
    /**
     * bind fails when this list is absent, so code using listView on a binding that bind returned
     * can skip null checks.
     */
    public final RecyclerView listView;
    public final TextView listHintText;
    public final TextInputEditText thirdEditText;
    public final EditTextWrapper thirdEditTextWrapper;
    public final RatingBarSvg ratingBar;
    public final Flow flow;
    public final TextView ratingText;
    public final TextView subtitleText;
    public final TextView actionText;
    /**
     * Looked up last in bind, so its id is the one logged when every other view is present but
     * this one is missing.
     */
    public final AppBarLayout appBarLayout;

    /**
     * Only stores what it is given and performs no lookups or null checks, so constructing a
     * binding directly bypasses the missing-view check in bind.
     */
    public FormViewBinding(ConstraintLayout rootView, FrameLayout appBarContainer, HeaderBinding appBarView, FrameLayout progressContainer, TextInputEditText firstEditText, EditTextWrapper firstEditTextWrapper, TextView firstTitleText, TextView firstHintText, TextInputEditText secondEditText, EditTextWrapper secondEditTextWrapper, NestedScrollView scrollView, TextView titleText, TextView listTitleText, RecyclerView listView, TextView listHintText, TextInputEditText thirdEditText, EditTextWrapper thirdEditTextWrapper, RatingBarSvg ratingBar, Flow flow, TextView ratingText, TextView subtitleText, TextView actionText, AppBarLayout appBarLayout) {
        this.rootView = rootView;
        this.appBarContainer = appBarContainer;
        this.appBarView = appBarView;
        this.progressContainer = progressContainer;
        this.firstEditText = firstEditText;
        this.firstEditTextWrapper = firstEditTextWrapper;
        this.firstTitleText = firstTitleText;
        this.firstHintText = firstHintText;
        this.secondEditText = secondEditText;
        this.secondEditTextWrapper = secondEditTextWrapper;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.listTitleText = listTitleText;
        this.listView = listView;
        this.listHintText = listHintText;
        this.thirdEditText = thirdEditText;
        this.thirdEditTextWrapper = thirdEditTextWrapper;
        this.ratingBar = ratingBar;
        this.flow = flow;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final View getRoot() {
        // Returns the same view bind received, already cast to ConstraintLayout.
        return this.rootView;
    }

    public static FormViewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    public static FormViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so the parent only supplies layout params; when z is true
        // the view is attached afterwards with addView, so viewGroup must be non-null in that case
        // or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.rating_layout_y, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Returns null if any required child is missing, exactly as bind does; with z true the
        // view has by then already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Walks the required ids one at a time, nesting each lookup inside the success of the previous
     * one; i is updated just before every lookup, so on failure it holds the id of the first view
     * not found and later ids are never checked.
     */
    public static FormViewBinding bind(View view) {
        // Set before the first lookup so that a missing first view is still named in the log.
        int i = 2131361934;
        // Each lookup is cast to the class its field expects; a view of another class under the
        // right id throws ClassCastException instead of being reported as missing.
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(view, 2131361934);
        if (frameLayout != null) {
            i = 2131362075;
            View findView = ViewFinder.findView(view, 2131362075);
            if (findView != null) {
                // The header child is bound as its own binding right after it is found, before the
                // remaining lookups run.
                HeaderBinding bind = HeaderBinding.bind(findView);
                i = 2131362083;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(view, 2131362083);
                if (frameLayout2 != null) {
                    i = 2131362239;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findView(view, 2131362239);
                    if (textInputEditText != null) {
                        i = 2131362240;
                        EditTextWrapper editTextWrapper = (EditTextWrapper) ViewFinder.findView(view, 2131362240);
                        if (editTextWrapper != null) {
                            i = 2131362253;
                            TextView textView = (TextView) ViewFinder.findView(view, 2131362253);
                            if (textView != null) {
                                i = 2131362254;
                                TextView textView2 = (TextView) ViewFinder.findView(view, 2131362254);
                                if (textView2 != null) {
                                    i = 2131362257;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findView(view, 2131362257);
                                    if (textInputEditText2 != null) {
                                        i = 2131362258;
                                        EditTextWrapper editTextWrapper2 = (EditTextWrapper) ViewFinder.findView(view, 2131362258);
                                        if (editTextWrapper2 != null) {
                                            i = 2131362262;
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findView(view, 2131362262);
                                            if (nestedScrollView != null) {
                                                i = 2131363103;
                                                TextView textView3 = (TextView) ViewFinder.findView(view, 2131363103);
                                                if (textView3 != null) {
                                                    i = 2131363104;
                                                    // This view is required but not stored; only its
                                                    // presence is checked, and a missing one still makes
                                                    // bind return null.
                                                    if ((TextView) ViewFinder.findView(view, 2131363104) != null) {
                                                        i = 2131363128;
                                                        TextView textView4 = (TextView) ViewFinder.findView(view, 2131363128);
                                                        if (textView4 != null) {
                                                            i = 2131363131;
                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, 2131363131);
                                                            if (recyclerView != null) {
                                                                i = 2131363132;
                                                                // Presence-only check like the one above: the view
                                                                // is required but has no field.
                                                                if ((TextView) ViewFinder.findView(view, 2131363132) != null) {
                                                                    i = 2131363133;
                                                                    TextView textView5 = (TextView) ViewFinder.findView(view, 2131363133);
                                                                    if (textView5 != null) {
                                                                        i = 2131363253;
                                                                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewFinder.findView(view, 2131363253);
                                                                        if (textInputEditText3 != null) {
                                                                            i = 2131363254;
                                                                            EditTextWrapper editTextWrapper3 = (EditTextWrapper) ViewFinder.findView(view, 2131363254);
                                                                            if (editTextWrapper3 != null) {
                                                                                i = 2131363287;
                                                                                RatingBarSvg ratingBarSvg = (RatingBarSvg) ViewFinder.findView(view, 2131363287);
                                                                                if (ratingBarSvg != null) {
                                                                                    i = 2131363289;
                                                                                    Flow flow = (Flow) ViewFinder.findView(view, 2131363289);
                                                                                    if (flow != null) {
                                                                                        i = 2131363290;
                                                                                        TextView textView6 = (TextView) ViewFinder.findView(view, 2131363290);
                                                                                        if (textView6 != null) {
                                                                                            i = 2131363291;
                                                                                            // Another required view that bind checks for but
                                                                                            // does not keep.
                                                                                            if ((TextView) ViewFinder.findView(view, 2131363291) != null) {
                                                                                                i = 2131363358;
                                                                                                TextView textView7 = (TextView) ViewFinder.findView(view, 2131363358);
                                                                                                if (textView7 != null) {
                                                                                                    i = 2131363639;
                                                                                                    TextView textView8 = (TextView) ViewFinder.findView(view, 2131363639);
                                                                                                    if (textView8 != null) {
                                                                                                        i = 2131363652;
                                                                                                        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(view, 2131363652);
                                                                                                        if (appBarLayout != null) {
                                                                                                            // Reached only when all lookups succeed; arguments
                                                                                                            // must follow the constructor's parameter order
                                                                                                            // exactly, because several share a type, such as the
                                                                                                            // TextViews and edit texts, so a swap would still
                                                                                                            // compile but bind the wrong views.
                                                                                                            return new FormViewBinding((ConstraintLayout) view, frameLayout, bind, frameLayout2, textInputEditText, editTextWrapper, textView, textView2, textInputEditText2, editTextWrapper2, nestedScrollView, textView3, textView4, recyclerView, textView5, textInputEditText3, editTextWrapper3, ratingBarSvg, flow, textView6, textView7, textView8, appBarLayout);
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
        // getResourceName turns the id held in i into its resource name for the message; the
        // method then returns null instead of throwing.
        Logger3.log("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
