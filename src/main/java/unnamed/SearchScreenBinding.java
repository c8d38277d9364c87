/*
 * View binding for a search screen rooted at a ConstraintLayout. bind looks up eighteen children
 * of the root by resource ID in a fixed nested order and stops at the first one missing. Seventeen
 * of the results are kept in fields next to the root, and two included views are wrapped in
 * HeaderBinding and SearchBarBinding. inflate creates the tree from a layout resource and routes
 * it through bind, and getRoot returns the ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ru.talvira.app.ui.EditTextWrapper;

public final class SearchScreenBinding implements ViewBinding {
    public final EditText searchField;
    public final NestedScrollView contentScroll;
    public final FrameLayout container;
    public final TextView countText;
    public final TextView hintText;
    public final HeaderBinding toolbarBinding;
    public final TextView titleText;
    public final EditTextWrapper searchWrapper;
    public final TextView priceText;
    public final ImageView logoImage;
    public final NestedScrollView listScroll;
    public final TextView footerText;
    public final ConstraintLayout rootLayout;
    public final TextView actionText;
    public final SearchBarBinding emptyStateBinding;
    public final TextView addressText;
    public final TextView statusText;
    public final TextView subtitleText;

    /**
     * Arguments are positional and nine share the TextView type, so swapping two still compiles
     * and shows up only as wrong text at runtime.
     */
    public SearchScreenBinding(final ConstraintLayout constraintLayout, final ImageView imageView, final HeaderBinding toolbarBinding, final EditText searchField, final EditTextWrapper searchWrapper, final NestedScrollView contentScroll, final TextView titleText, final TextView subtitleText, final TextView priceText, final TextView addressText, final SearchBarBinding emptyStateBinding, final TextView hintText, final NestedScrollView listScroll, final TextView countText, final TextView statusText, final TextView footerText, final TextView actionText, final FrameLayout container) {
        this.rootLayout = constraintLayout;
        this.logoImage = imageView;
        this.toolbarBinding = toolbarBinding;
        this.searchField = searchField;
        this.searchWrapper = searchWrapper;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.emptyStateBinding = emptyStateBinding;
        this.hintText = hintText;
        this.listScroll = listScroll;
        this.countText = countText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.container = container;
    }

    public static SearchScreenBinding bind(final View view) {
        // id starts at the first ID and is reassigned before each later lookup, so the error at
        // the end names the lookup that returned null; a child of the wrong type instead throws
        // ClassCastException at its cast.
        int id = 2131362030;
        final ImageView imageView = (ImageView)ax5.b(view, 2131362030);
        if (imageView != null) {
            final View b = ax5.b(view, id = 2131362075);
            if (b != null) {
                // The header view found here is wrapped by HeaderBinding.bind and stored as
                // toolbarBinding.
                final HeaderBinding bind = HeaderBinding.bind(b);
                // The Flow only has to exist: it is checked for null and then discarded, so
                // removing it from the layout makes bind fail even though no field holds it.
                if ((Flow)ax5.b(view, id = 2131362137) != null) {
                    final EditText editText = (EditText)ax5.b(view, id = 2131362231);
                    if (editText != null) {
                        final EditTextWrapper editTextWrapper = (EditTextWrapper)ax5.b(view, id = 2131362232);
                        if (editTextWrapper != null) {
                            // This first NestedScrollView becomes contentScroll; the one found
                            // later becomes listScroll.
                            final NestedScrollView nestedScrollView = (NestedScrollView)ax5.b(view, id = 2131362266);
                            if (nestedScrollView != null) {
                                // textView to textView4 become titleText, subtitleText, priceText
                                // and addressText, in that order.
                                final TextView textView = (TextView)ax5.b(view, id = 2131362339);
                                if (textView != null) {
                                    final TextView textView2 = (TextView)ax5.b(view, id = 2131362340);
                                    if (textView2 != null) {
                                        final TextView textView3 = (TextView)ax5.b(view, id = 2131362374);
                                        if (textView3 != null) {
                                            final TextView textView4 = (TextView)ax5.b(view, id = 2131362628);
                                            if (textView4 != null) {
                                                final View b2 = ax5.b(view, id = 2131362770);
                                                if (b2 != null) {
                                                    // The view found at this ID is wrapped by
                                                    // SearchBarBinding.bind and kept as
                                                    // emptyStateBinding.
                                                    final SearchBarBinding bind2 = SearchBarBinding.bind(b2);
                                                    // textView5 becomes hintText, and textView6 to
                                                    // textView9 become countText, statusText, footerText
                                                    // and actionText.
                                                    final TextView textView5 = (TextView)ax5.b(view, id = 2131362923);
                                                    if (textView5 != null) {
                                                        final NestedScrollView nestedScrollView2 = (NestedScrollView)ax5.b(view, id = 2131362962);
                                                        if (nestedScrollView2 != null) {
                                                            final TextView textView6 = (TextView)ax5.b(view, id = 2131362963);
                                                            if (textView6 != null) {
                                                                final TextView textView7 = (TextView)ax5.b(view, id = 2131363301);
                                                                if (textView7 != null) {
                                                                    final TextView textView8 = (TextView)ax5.b(view, id = 2131363477);
                                                                    if (textView8 != null) {
                                                                        final TextView textView9 = (TextView)ax5.b(view, id = 2131363639);
                                                                        if (textView9 != null) {
                                                                            // The last lookup yields the FrameLayout kept as
                                                                            // container; reaching it means every earlier child
                                                                            // was found.
                                                                            final FrameLayout frameLayout = (FrameLayout)ax5.b(view, id = 2131363652);
                                                                            if (frameLayout != null) {
                                                                                // The root itself is cast to ConstraintLayout, so
                                                                                // bind accepts only a root of that type.
                                                                                return new SearchScreenBinding((ConstraintLayout)view, imageView, bind, editText, editTextWrapper, nestedScrollView, textView, textView2, textView3, textView4, bind2, textView5, nestedScrollView2, textView6, textView7, textView8, textView9, frameLayout);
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
        // Reached when any lookup returned null; getResourceName turns the last assigned id into
        // its resource name for the message.
        Logger3.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static SearchScreenBinding inflate(final LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    public static SearchScreenBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The view is inflated without attaching and added by hand when b is true, so b true needs
        // a non-null viewGroup; a given viewGroup still supplies the layout parameters.
        final View inflate = layoutInflater.inflate(2131558996, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
