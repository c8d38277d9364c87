/*
 * Binds a pharmacy pickup entry laid out in a ConstraintLayout. It holds TextViews named as title,
 * subtitle, price and footer, two images in FrameLayouts, two LinearLayouts, a nested
 * ConstraintLayout, two RecyclerViews, a divider, and Flow, Barrier and Guideline helpers. It also
 * holds an included choose button bound through its own binding class. inflate builds the view
 * tree and hands it to bind, which resolves eighteen children by ID in a fixed sequence and aborts
 * with a NullPointerException naming the first missing ID. Because the constructor is private and
 * only bind calls it, every instance holds all eighteen children and the nested binding in final
 * fields.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemMapPharmPickupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Flow flow;

    @NonNull
    public final Barrier footerBarrier;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RecyclerView servicesList;

    @NonNull
    public final TextView titleText;

    /**
     * The nested binding created from the included choose button, not the view the lookup
     * returned.
     */
    @NonNull
    public final WidgetButtonChoosePharmacyBinding chooseButton;

    @NonNull
    public final RecyclerView pharmacyList;

    @NonNull
    public final Guideline guideline;

    /**
     * Declared as View, so bind accepts any view class at the divider's ID without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout iconContainer;

    /**
     * Parameters are ordered as bind finds the children, which differs from the field
     * declarations; the body maps each one by name.
     */
    private ItemMapPharmPickupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull WidgetButtonChoosePharmacyBinding chooseButton, @NonNull Guideline guideline,
            @NonNull RecyclerView pharmacyList, @NonNull Flow flow, @NonNull TextView titleText,
            @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText, @NonNull ImageView iconImage,
            @NonNull FrameLayout iconContainer, @NonNull RecyclerView servicesList,
            @NonNull ConstraintLayout detailsLayout, @NonNull ImageView badgeImage,
            @NonNull FrameLayout badgeContainer, @NonNull TextView priceText, @NonNull LinearLayout footerLayout,
            @NonNull Barrier footerBarrier, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.flow = flow;
        this.footerBarrier = footerBarrier;
        this.contentLayout = contentLayout;
        this.badgeContainer = badgeContainer;
        this.detailsLayout = detailsLayout;
        this.footerText = footerText;
        this.priceText = priceText;
        this.servicesList = servicesList;
        this.titleText = titleText;
        this.chooseButton = chooseButton;
        this.pharmacyList = pharmacyList;
        this.guideline = guideline;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.iconContainer = iconContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMapPharmPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMapPharmPickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToParent true additionally requires
        // it to be non-null for addView.
        View root = inflater.inflate(R.layout.Z1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapPharmPickupBinding bind(@NonNull View rootView) {
        // Last ID attempted; read after the block when a lookup fails.
        int id;
        // break missingId skips straight to the error path below, so no partially found set of
        // views is ever passed on.
        missingId: {
            id = R.id.J0;
            // findChildViewById yields null when the ID is absent, which breaks out; a present
            // view of the wrong class throws ClassCastException at the assignment.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.E1;
            View chooseButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseButton == null) {
                break missingId;
            }
            // Binding the included button here means a failure inside its own bind propagates
            // before the guideline and later IDs are looked up.
            WidgetButtonChoosePharmacyBinding binding_chooseButton = WidgetButtonChoosePharmacyBinding.bind(chooseButton);

            id = R.id.W1;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.g3;
            RecyclerView pharmacyList = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyList == null) {
                break missingId;
            }

            id = R.id.h3;
            // Flow is a ConstraintLayout helper; like the Barrier and Guideline, it is found by ID
            // and stored the same way as any other child.
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.i3;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.j3;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.A6;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.U6;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.V6;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.Z8;
            // Both lists are only located; this class sets no adapter or layout manager on them.
            RecyclerView servicesList = ViewBindings.findChildViewById(rootView, id);
            if (servicesList == null) {
                break missingId;
            }

            id = R.id.ha;
            // Looked up inside the root by ID; this inner ConstraintLayout is separate from the
            // root cast at the end.
            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.Qd;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.Rd;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.Sd;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.Td;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.ie;
            Barrier footerBarrier = ViewBindings.findChildViewById(rootView, id);
            if (footerBarrier == null) {
                break missingId;
            }

            id = R.id.cg;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only once all eighteen children are found; the root must also be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new ItemMapPharmPickupBinding((ConstraintLayout) rootView, divider, binding_chooseButton, guideline,
                    pharmacyList, flow, titleText, contentLayout, subtitleText, iconImage, iconContainer, servicesList,
                    detailsLayout, badgeImage, badgeContainer, priceText, footerLayout, footerBarrier, footerText);
        }
        // Only reached by a break, with id still holding the failed lookup. For example, if
        // footerText were the only absent child, id would be its ID, the last checked, and its
        // resource name would end the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
