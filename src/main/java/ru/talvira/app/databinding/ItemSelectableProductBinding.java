/*
 * Wraps a ConstraintLayout root with four TextViews, an ImageView and an included layout that gets
 * its own ComponentByReceiptLabelBinding. Inflation from R.layout.j4 and direct binding both go
 * through bind. bind finds the include's root by R.id.M2, binds it through the nested binding,
 * then resolves the remaining children in a fixed order, building the binding only when all are
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSelectableProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding created inside bind from the view at R.id.M2; the included layout's own views
     * are reached through it, since this class keeps no fields for them.
     */
    @NonNull
    public final ComponentByReceiptLabelBinding includedLabel;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private ItemSelectableProductBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ComponentByReceiptLabelBinding includedLabel,
                                         @NonNull TextView firstText, @NonNull ImageView imageView,
                                         @NonNull TextView secondText, @NonNull TextView thirdText,
                                         @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.includedLabel = includedLabel;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectableProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectableProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is used only for layout params; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.j4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectableProductBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its resource name.
        int id;
        missingId: {
            id = R.id.M2;
            // Looked up as a plain View because the include is handed whole to the nested binding
            // rather than stored here.
            View includedLabel = ViewBindings.findChildViewById(rootView, id);
            if (includedLabel == null) {
                break missingId;
            }
            // Bound right after the null check and before the remaining lookups; nothing here is
            // caught, so any exception from the nested bind propagates as is instead of becoming a
            // missing-id message.
            ComponentByReceiptLabelBinding binding_includedLabel = ComponentByReceiptLabelBinding.bind(includedLabel);

            // A break from here on leaves id naming the first missing view, so a row lacking
            // R.id.nf reports R.id.nf even if R.id.Ni is also absent.
            id = R.id.Te;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.Ue;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.nf;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.Bf;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.Ni;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a ConstraintLayout.
            return new ItemSelectableProductBinding((ConstraintLayout) rootView, binding_includedLabel, firstText,
                    imageView, secondText, thirdText, fourthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
