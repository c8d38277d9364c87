/*
 * Binds a layout whose root is a ConstraintLayout and which has five required child views. inflate
 * builds the layout from a fixed resource and passes it to bind. bind looks up each child by id in
 * a fixed order and creates the binding only when all five are found; otherwise it reports the
 * first missing id by its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    /**
     * Inflates with no parent and without attaching.
     */
    public static ConstraintBinding inflate(LayoutInflater layoutInflater) {
        return ConstraintBinding.inflate(layoutInflater, null, false);
    }

    public ConstraintBinding(ConstraintLayout rootLayout, View firstView, View secondView,
                             View thirdView, View fourthView, View fifthView) {
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Ids are checked in nested order: imageHolder, mainBrush, maskingBrush, secondChoice,
     * secondPopup. If several are absent, that order decides which id the error names.
     */
    public static ConstraintBinding bind(View rootView) {

        int id = R.id.imageHolder;

        View firstView = ViewFinder.findById(rootView, id);

        if (firstView != null) {

            id = R.id.mainBrush;

            View secondView = ViewFinder.findById(rootView, id);

            if (secondView != null) {

                id = R.id.maskingBrush;

                View thirdView = ViewFinder.findById(rootView, id);

                if (thirdView != null) {


                    id = R.id.secondChoice;

                    View fourthView = ViewFinder.findById(rootView, id);

                    if (fourthView != null) {

                        id = R.id.secondPopup;

                        View fifthView = ViewFinder.findById(rootView, id);

                        if (fifthView != null) {

                            // Casts rootView to ConstraintLayout, so a root of any other type
                            // throws ClassCastException here.
                            return new ConstraintBinding((ConstraintLayout) rootView, firstView, secondView, thirdView, fourthView, fifthView);

                        }
                    }
                }
            }
        }

        // By this point id still holds the last id looked up, which is the one that was not found,
        // so the message names that view.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        return null;
    }

    public static ConstraintBinding inflate(LayoutInflater layoutInflater,  ViewGroup viewGroup, boolean z) {

        // Always inflated with attach false, so the addView below attaches it exactly once. When z
        // is true, viewGroup must be non-null.
        View inflatedView = layoutInflater.inflate(2131558590, viewGroup, false);

        if (z) {
            viewGroup.addView(inflatedView);
        }

        return ConstraintBinding.bind(inflatedView);
    }
}
