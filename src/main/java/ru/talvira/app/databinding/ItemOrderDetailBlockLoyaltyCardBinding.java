/*
 * Wraps an inflated item_order_detail_block_loyalty_card layout and keeps typed references to its
 * eleven required child views, so callers read fields instead of looking views up again. Both
 * inflate methods build the view tree through LayoutInflater and pass the root to bind. bind
 * resolves every child by id in a fixed order, then either builds the instance through the private
 * constructor or throws on the first absent child. A built instance holds only final references,
 * and getRoot returns the ConstraintLayout that the caller attaches or displays.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockLoyaltyCardBinding implements ViewBinding {
    /**
     * Root of the inflated layout, reachable only through getRoot; bind casts it to
     * ConstraintLayout, so a root of any other class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final Barrier firstBarrier;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final Barrier secondBarrier;

    private ItemOrderDetailBlockLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull Barrier firstBarrier,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull LinearLayout layout,
            @NonNull TextView fourthText, @NonNull ImageView fourthImage,
            @NonNull Barrier secondBarrier) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstBarrier = firstBarrier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.layout = layout;
        this.fourthText = fourthText;
        this.fourthImage = fourthImage;
        this.secondBarrier = secondBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * unattached.
     */
    @NonNull
    public static ItemOrderDetailBlockLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToRoot false makes LayoutInflater return the layout's own root rather than
     * parent, while parent is still used to build LayoutParams. Attaching is then done by addView.
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemOrderDetailBlockLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_detail_block_loyalty_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, including a root inflated elsewhere. Each
     * result is cast to the local variable's type, so a view of another class under one of these
     * ids throws ClassCastException and never reaches the missing-view path.
     */
    @NonNull
    public static ItemOrderDetailBlockLoyaltyCardBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // A failed check breaks out of this labelled block and skips the return, so control
        // reaches the throw below with id still set to the lookup that failed. For example, if
        // second_text is absent, id equals R.id.second_text when the break runs, and the later
        // lookups never run.
        missingId: {
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.first_barrier;
            Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
            if (firstBarrier == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.fourth_image;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.second_barrier;
            Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
            if (secondBarrier == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the argument order must match the
            // constructor's parameters, several of which share a type.
            return new ItemOrderDetailBlockLoyaltyCardBinding((ConstraintLayout) rootView,
                    firstImage, secondImage, thirdImage, firstBarrier, firstText, secondText,
                    thirdText, layout, fourthText, fourthImage, secondBarrier);
        }
        // getResourceName yields the full package:type/entry name, which makes the message
        // readable where the raw integer id would not be.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
