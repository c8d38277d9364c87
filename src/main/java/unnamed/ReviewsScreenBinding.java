/*
 * View binding for the reviews screen layout. inflate creates the layout and passes its root to
 * bind, which looks up each required child by id and wraps them in one object. bind checks
 * children in a fixed order and stops at the first missing one. getRoot returns the root
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ReviewsScreenBinding implements BindingRoot {
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    public final FrameLayout actionContainer;
    public final TextView actionText;
    public final ImageView actionIcon;
    public final LoadingStateBinding loadingState;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public ReviewsScreenBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, ImageView imageView, LoadingStateBinding loadingStateBinding, RecyclerView recyclerView, TextView textView2) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.actionContainer = frameLayout2;
        this.actionText = textView;
        this.actionIcon = imageView;
        this.loadingState = loadingStateBinding;
        this.recyclerView = recyclerView;
        this.titleText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ReviewsScreenBinding bind(View view) {
        // i is reassigned before each lookup, so when any check fails control falls out of the
        // nest with i still holding the missing id.
        int i = 2131362017;
        // The Barrier must be present for binding to succeed, but its reference is not kept.
        Barrier barrier = (Barrier) ViewFinder.findChild(view, i);
        if (barrier != null) {
            i = 2131362018;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(view, i);
            if (frameLayout != null) {
                i = 2131362078;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChild(view, i);
                if (frameLayout2 != null) {
                    i = 2131362079;
                    TextView textView = (TextView) ViewFinder.findChild(view, i);
                    if (textView != null) {
                        i = 2131362088;
                        ImageView imageView = (ImageView) ViewFinder.findChild(view, i);
                        if (imageView != null) {
                            // The root is cast to ConstraintLayout without a lookup, so a root of
                            // another type throws ClassCastException here instead of the
                            // missing-view error.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = 2131362770;
                            View findChild2 = ViewFinder.findChild(view, i);
                            if (findChild2 != null) {
                                // The loading-state child is wrapped by its own binding class
                                // rather than kept as a raw view.
                                LoadingStateBinding loadingState = LoadingStateBinding.bind(findChild2);
                                i = 2131363116;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(view, i);
                                if (recyclerView != null) {
                                    i = 2131363518;
                                    TextView textView2 = (TextView) ViewFinder.findChild(view, i);
                                    if (textView2 != null) {
                                        i = 2131363652;
                                        // This ConstraintLayout child is checked only for presence
                                        // and then discarded.
                                        if (((ConstraintLayout) ViewFinder.findChild(view, i)) != null) {
                                            return new ReviewsScreenBinding(constraintLayout, frameLayout, frameLayout2, textView, imageView, loadingState, recyclerView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. The resource name of id i goes into the
        // message passed to TaskDispatcher2.throwNullPointer.
        String resourceName = view.getResources().getResourceName(i);
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    public static ReviewsScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ReviewsScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is always inflated with attach false, so the addView below is the only attach.
        // The parent is still passed so LayoutInflater can build layout params from it.
        View inflate = layoutInflater.inflate(2131558531, viewGroup, false);
        // When z is true viewGroup must be non-null because addView is called on it. The
        // one-argument inflate avoids this by passing null with false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
