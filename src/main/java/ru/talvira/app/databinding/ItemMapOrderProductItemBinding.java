/*
 * Holds typed references to every view of a product row laid out in a ConstraintLayout: several
 * TextViews, an ImageView, Flow, Barrier and Guideline helpers, and a nested binding for an
 * included receipt label. Both inflate overloads funnel into bind, which looks the required
 * children up by ID in a fixed order. It then either builds the binding from all of them or
 * throws, naming the first absent ID. The private constructor sets each final field once, so a
 * binding never holds a partial set of views.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemMapOrderProductItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier itemBarrier;

    @NonNull
    public final Flow itemFlow;

    @NonNull
    public final Guideline itemGuideline;

    /**
     * A binding of its own rather than a raw view, built by ComponentByReceiptLabelBinding.bind
     * from the included view found during bind.
     */
    @NonNull
    public final ComponentByReceiptLabelBinding receiptLabel;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Flow priceFlow;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView productImage;

    /**
     * Parameters follow bind's lookup order, not the field order, so arguments must be matched by
     * name whenever the call or the signature changes.
     */
    private ItemMapOrderProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull ComponentByReceiptLabelBinding receiptLabel, @NonNull Flow itemFlow,
            @NonNull Barrier itemBarrier, @NonNull Guideline itemGuideline, @NonNull Flow priceFlow,
            @NonNull TextView priceText, @NonNull TextView quantityText, @NonNull ImageView productImage,
            @NonNull TextView subtitleText, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.itemBarrier = itemBarrier;
        this.itemFlow = itemFlow;
        this.itemGuideline = itemGuideline;
        this.receiptLabel = receiptLabel;
        this.quantityText = quantityText;
        this.subtitleText = subtitleText;
        this.priceFlow = priceFlow;
        this.priceText = priceText;
        this.totalText = totalText;
        this.titleText = titleText;
        this.productImage = productImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMapOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMapOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand below, so the parent still supplies
        // layout params even when attachToParent is false.
        View root = inflater.inflate(R.layout.V1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapOrderProductItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; when the block is left early it still names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.L;
            // findChildViewById returns null when no child has the ID; the generic result is cast
            // to the declared type, so a view of another class throws ClassCastException instead.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.M2;
            View receiptLabel = ViewBindings.findChildViewById(rootView, id);
            if (receiptLabel == null) {
                break missingId;
            }
            // The included view is bound right away, so any exception from the nested bind
            // surfaces before the remaining IDs are checked.
            ComponentByReceiptLabelBinding binding_receiptLabel = ComponentByReceiptLabelBinding.bind(receiptLabel);

            id = R.id.u8;
            Flow itemFlow = ViewBindings.findChildViewById(rootView, id);
            if (itemFlow == null) {
                break missingId;
            }

            id = R.id.D8;
            Barrier itemBarrier = ViewBindings.findChildViewById(rootView, id);
            if (itemBarrier == null) {
                break missingId;
            }

            id = R.id.ie;
            Guideline itemGuideline = ViewBindings.findChildViewById(rootView, id);
            if (itemGuideline == null) {
                break missingId;
            }

            id = R.id.je;
            Flow priceFlow = ViewBindings.findChildViewById(rootView, id);
            if (priceFlow == null) {
                break missingId;
            }

            id = R.id.Me;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.Te;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.Ue;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.df;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.ff;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root itself must be a
            // ConstraintLayout or this cast throws.
            return new ItemMapOrderProductItemBinding((ConstraintLayout) rootView, titleText, binding_receiptLabel,
                    itemFlow, itemBarrier, itemGuideline, priceFlow, priceText, quantityText, productImage,
                    subtitleText, totalText);
        }
        // Only a break lands here, with id still set to the lookup that failed, and its resource
        // name goes into the message. If both the receipt label and priceText were absent, only
        // the receipt label's ID is reported, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
