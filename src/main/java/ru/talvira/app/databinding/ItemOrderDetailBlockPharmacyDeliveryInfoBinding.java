/*
 * Holds typed references to the seven required children of the
 * item_order_detail_block_pharmacy_delivery_info layout, resolved once so callers read fields
 * instead of searching the tree. Both inflate forms end in bind. bind resolves the children in
 * constructor order, stops at the first absent id and throws with its resource name. Otherwise it
 * passes the cast root and every child to the private constructor. Field names follow constructor
 * position, not ids. The ids pharmacy_text, image, pharmacy_secondary_text and second_image are
 * also resolved by the pharmacy info binding.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockPharmacyDeliveryInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.second_image, so the layout must give that id to a FrameLayout or a
     * subclass of it.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView firstText;

    /**
     * Found by R.id.constraint_layout and kept apart from rootView, which is reachable only
     * through getRoot.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Bound to R.id.pharmacy_text.
     */
    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView thirdText;

    /**
     * Bound to R.id.pharmacy_secondary_text.
     */
    @NonNull
    public final TextView fourthText;

    private ItemOrderDetailBlockPharmacyDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull TextView firstText,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView secondText,
            @NonNull ImageView image, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.firstText = firstText;
        this.constraintLayout = constraintLayout;
        this.secondText = secondText;
        this.image = image;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailBlockPharmacyDeliveryInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; when attachToParent is true, addView attaches the root
     * and requires a non-null parent.
     */
    @NonNull
    public static ItemOrderDetailBlockPharmacyDeliveryInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_detail_block_pharmacy_delivery_info,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup searches the tree under rootView, so call this once per inflated root and reuse
     * the fields.
     */
    @NonNull
    public static ItemOrderDetailBlockPharmacyDeliveryInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The view under this id is assigned to a FrameLayout variable; a view of another
            // class here throws ClassCastException instead of taking the missing-view path.
            id = R.id.second_image;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.delivery_info_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.pharmacy_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // If delivery_info_third_text is absent, the five earlier lookups have passed, id
            // holds R.id.delivery_info_third_text when the break runs, and pharmacy_secondary_text
            // is never checked.
            id = R.id.delivery_info_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.pharmacy_secondary_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            return new ItemOrderDetailBlockPharmacyDeliveryInfoBinding((ConstraintLayout) rootView,
                    frameLayout, firstText, constraintLayout, secondText, image, thirdText,
                    fourthText);
        }
        // id still holds the last attempted lookup, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
