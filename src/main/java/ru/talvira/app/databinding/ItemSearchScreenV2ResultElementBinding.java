/*
 * Wraps a ConstraintLayout root holding six TextViews, two ImageViews and a Guideline, inflated
 * from R.layout.g4 or bound to an existing view. Both inflate overloads lead to bind, which
 * resolves the nine children one by one and stops at the first missing one. Only a full set
 * reaches the private constructor, so every public field of a built binding is non-null.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSearchScreenV2ResultElementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The numbered text fields follow bind's lookup order, not the ids: firstText through
     * sixthText come from R.id.a, R.id.y, R.id.Pa, R.id.he, R.id.Gi and R.id.Yj.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * firstImage and secondImage come from R.id.X and R.id.r8.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Bound from R.id.ie; it is looked up like the other children and, if absent, fails bind the
     * same way.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    private ItemSearchScreenV2ResultElementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
                                                   @NonNull TextView secondText, @NonNull ImageView firstImage,
                                                   @NonNull ImageView secondImage, @NonNull TextView thirdText,
                                                   @NonNull TextView fourthText, @NonNull Guideline guideline,
                                                   @NonNull TextView fifthText, @NonNull TextView sixthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.guideline = guideline;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchScreenV2ResultElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchScreenV2ResultElementBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching is done on the next
        // lines, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.g4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchScreenV2ResultElementBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its resource name.
        int id;
        // Lookups run top to bottom, and the first null breaks out with id still set to that
        // lookup, so only the earliest missing view is reported; a layout lacking both R.id.he and
        // R.id.Gi reports R.id.he and never checks the rest.
        missingId: {
            id = R.id.a;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.y;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.X;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.r8;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.Pa;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.he;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.ie;
            // findChildViewById is generic over the view type, so the Guideline type comes from
            // this declaration; a view of another type under R.id.ie fails with ClassCastException
            // rather than the missing-id message.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.Gi;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.Yj;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // Reached only with all nine views found; the root cast throws ClassCastException if
            // the view is not a ConstraintLayout.
            return new ItemSearchScreenV2ResultElementBinding((ConstraintLayout) rootView, firstText, secondText,
                    firstImage, secondImage, thirdText, fourthText, guideline, fifthText, sixthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
