/*
 * Binds a layout rooted at a ConstraintLayout with two ImageViews, three TextViews, a FrameLayout
 * container and one included sub-layout wrapped as a nested binding. Both inflate overloads go
 * through bind, which checks seven ids in turn and builds the nested binding when its view is
 * found. It throws with the first missing id's resource name; otherwise it returns a binding with
 * all seven fields set.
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

public final class ScreenLoyaltyCardBarcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView barcodeImage;

    /**
     * Holds the nested binding built from the view under R.id.B1 rather than that view.
     */
    @NonNull
    public final ComponentToolbarButtonEndCancelBinding cancelButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView titleText;

    private ScreenLoyaltyCardBarcodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView barcodeImage,
            @NonNull ComponentToolbarButtonEndCancelBinding cancelButton,
            @NonNull FrameLayout container, @NonNull TextView hintText,
            @NonNull TextView numberText, @NonNull ImageView qrImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.barcodeImage = barcodeImage;
        this.cancelButton = cancelButton;
        this.container = container;
        this.hintText = hintText;
        this.numberText = numberText;
        this.qrImage = qrImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenLoyaltyCardBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenLoyaltyCardBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root, the view bind expects; with
        // attachToParent true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.l5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenLoyaltyCardBarcodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.H0;
            ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (barcodeImage == null) {
                break missingId;
            }

            id = R.id.B1;
            // Only presence is checked on this untyped View;
            // ComponentToolbarButtonEndCancelBinding.bind does the typed work, and anything it
            // throws propagates past the missing-id path.
            View cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            ComponentToolbarButtonEndCancelBinding binding_cancelButton = ComponentToolbarButtonEndCancelBinding.bind(cancelButton);

            id = R.id.B9;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.D9;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.zg;
            // barcodeImage and qrImage are both ImageView, so the types cannot tell them apart if
            // swapped; only their ids, R.id.H0 and R.id.zg, do.
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missingId;
            }

            id = R.id.Yj;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.hk;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The constructor takes the views in its own order, and hintText, numberText and
            // titleText are all TextView, so argument order at this call matters even though the
            // compiler cannot check it; the cast needs a ConstraintLayout root.
            return new ScreenLoyaltyCardBarcodeBinding((ConstraintLayout) rootView, barcodeImage, binding_cancelButton, container, hintText, numberText, qrImage, titleText);
        }
        // For example, a layout lacking only R.id.Yj passes five lookups, breaks with id equal to
        // R.id.Yj, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
