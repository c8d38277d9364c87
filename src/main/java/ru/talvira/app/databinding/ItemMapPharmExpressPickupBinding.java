/*
 * Binds an express pickup entry: a ConstraintLayout root holding a nested ConstraintLayout, two
 * RecyclerViews, TextViews, an icon, two FrameLayouts, a plain divider view, constraint helpers
 * and an included choose button with its own binding. Inflation always passes through bind, which
 * fetches fourteen children by ID in a fixed order and binds the included button as soon as it is
 * found. If any lookup fails, bind throws with the first missing ID's name. Every field is final
 * and assigned once in the private constructor, so callers can read views without null checks.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemMapPharmExpressPickupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier itemBarrier;

    @NonNull
    public final Flow itemFlow;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout actionContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView servicesList;

    /**
     * Holds the nested binding built from the included choose button view, not the raw view
     * returned by the ID lookup.
     */
    @NonNull
    public final WidgetButtonChoosePharmacyBinding chooseButton;

    @NonNull
    public final RecyclerView pharmacyList;

    @NonNull
    public final Guideline guideline;

    /**
     * Typed as plain View, so any view class at that ID is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView statusText;

    /**
     * Argument order matches the lookup order in bind and differs from the field order, so edits
     * to either must keep the two aligned.
     */
    private ItemMapPharmExpressPickupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull WidgetButtonChoosePharmacyBinding chooseButton, @NonNull Guideline guideline,
            @NonNull RecyclerView pharmacyList, @NonNull FrameLayout headerContainer, @NonNull TextView nameText,
            @NonNull TextView addressText, @NonNull ImageView iconImage, @NonNull FrameLayout actionContainer,
            @NonNull RecyclerView servicesList, @NonNull ConstraintLayout contentLayout, @NonNull TextView statusText,
            @NonNull Flow itemFlow, @NonNull Barrier itemBarrier) {
        this.rootView = rootView;
        this.itemBarrier = itemBarrier;
        this.itemFlow = itemFlow;
        this.headerContainer = headerContainer;
        this.contentLayout = contentLayout;
        this.actionContainer = actionContainer;
        this.nameText = nameText;
        this.servicesList = servicesList;
        this.chooseButton = chooseButton;
        this.pharmacyList = pharmacyList;
        this.guideline = guideline;
        this.divider = divider;
        this.addressText = addressText;
        this.iconImage = iconImage;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMapPharmExpressPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMapPharmExpressPickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the parent, when given, only provides layout params until the
        // optional addView below, which needs it non-null.
        View root = inflater.inflate(R.layout.X1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapPharmExpressPickupBinding bind(@NonNull View rootView) {
        // Carries the current lookup's ID out of the labelled block so the failure message can
        // name it.
        int id;
        missingId: {
            id = R.id.J0;
            // Each lookup returns null for an absent ID and breaks out; a view of the wrong class
            // fails the generic cast with ClassCastException instead.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.E1;
            View chooseButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseButton == null) {
                break missingId;
            }
            // Bound immediately after the lookup, so an exception from the nested bind propagates
            // before any later child is looked up.
            WidgetButtonChoosePharmacyBinding binding_chooseButton = WidgetButtonChoosePharmacyBinding.bind(chooseButton);

            id = R.id.W1;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.g3;
            // This class only finds the list; it sets no adapter or layout manager on it.
            RecyclerView pharmacyList = ViewBindings.findChildViewById(rootView, id);
            if (pharmacyList == null) {
                break missingId;
            }

            id = R.id.h3;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.i3;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.A6;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.U6;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.V6;
            FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.Z8;
            RecyclerView servicesList = ViewBindings.findChildViewById(rootView, id);
            if (servicesList == null) {
                break missingId;
            }

            id = R.id.ha;
            // A nested ConstraintLayout found by ID inside the root; it is distinct from the root,
            // which is cast separately below.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.Sd;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.Td;
            Flow itemFlow = ViewBindings.findChildViewById(rootView, id);
            if (itemFlow == null) {
                break missingId;
            }

            id = R.id.ie;
            Barrier itemBarrier = ViewBindings.findChildViewById(rootView, id);
            if (itemBarrier == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; the root must itself be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new ItemMapPharmExpressPickupBinding((ConstraintLayout) rootView, divider, binding_chooseButton,
                    guideline, pharmacyList, headerContainer, nameText, addressText, iconImage, actionContainer,
                    servicesList, contentLayout, statusText, itemFlow, itemBarrier);
        }
        // Entered only by a break: if the divider and the status text were both absent, the
        // divider's ID is reported because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
