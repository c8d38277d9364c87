/*
 * Binds layout R$layout.N: a ConstraintLayout containing an included toolbar, five TextViews and
 * an ImageView. bind first finds the include's root by id G1 and wraps it with
 * ComponentBottomsheetToolbarButtonEndCancelBinding.bind. It then resolves the remaining views in
 * order and throws a NullPointerException naming the first missing id. The toolbar field is
 * therefore a nested binding rather than a view, and the included layout's views are reached
 * through it.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class BottomSheetSetFavoritePharmacyModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds another binding object, not a View. Callers go through toolbar to reach the included
     * layout's views, and toolbar's own root is the view found under G1.
     */
    @NonNull
    public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final ImageView imageView;

    private BottomSheetSetFavoritePharmacyModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetSetFavoritePharmacyModeBinding bind(@NonNull View view) {
        // The include is found by the id set on its root, G1. Only that root is looked up here;
        // the views inside it are left to the nested binding.
        int id = R$id.G1;
        View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView != null) {
            // The nested bind runs before any of this layout's other lookups. If it throws, that
            // exception surfaces even when J1 or a later id is also missing, and at this point id
            // has not moved past G1.
            ComponentBottomsheetToolbarButtonEndCancelBinding toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(
                    toolbarView);
            id = R$id.J1;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstTextView != null) {
                id = R$id.m7;
                TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (secondTextView != null) {
                    id = R$id.n7;
                    TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (thirdTextView != null) {
                        id = R$id.C8;
                        TextView fourthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fourthTextView != null) {
                            id = R$id.Yj;
                            TextView fifthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (fifthTextView != null) {
                                id = R$id.bk;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    // Reached only when the include and all six direct lookups
                                    // succeeded; the root is cast to ConstraintLayout here.
                                    return new BottomSheetSetFavoritePharmacyModeBinding(
                                            (ConstraintLayout) view,
                                            toolbar,
                                            firstTextView,
                                            secondTextView,
                                            thirdTextView,
                                            fourthTextView,
                                            fifthTextView,
                                            imageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null. For example, it is R$id.C8 if J1, m7 and n7 were
        // found but C8 was not.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetSetFavoritePharmacyModeBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetSetFavoritePharmacyModeBinding inflate(
            @NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.N,
                viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
