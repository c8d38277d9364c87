/*
 * Wraps a ConstraintLayout root with one ImageView and one TextView, inflated from R.layout.i4 or
 * bound to an existing view. The inflate overloads end in bind, which resolves R.id.Ue and R.id.Bf
 * in that order and constructs the binding only when both are found. ItemSelectableProductBinding
 * looks up the same two ids with the same view types.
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

public final class ItemSearchV2PromotedProductsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ItemSearchV2PromotedProductsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                                @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchV2PromotedProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchV2PromotedProductsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.i4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchV2PromotedProductsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its resource name.
        int id;
        // id still holds the lookup that failed when the block is left, so a missing R.id.Bf with
        // R.id.Ue present is reported as R.id.Bf.
        missingId: {
            id = R.id.Ue;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Bf;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when both views exist; the cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ItemSearchV2PromotedProductsBinding((ConstraintLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
