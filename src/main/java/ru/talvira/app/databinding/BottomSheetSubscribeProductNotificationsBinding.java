/*
 * Binds bottom_sheet_subscribe_product_notifications, a ConstraintLayout with an included toolbar,
 * a FrameLayout, two TextViews, a TextInputEditText and an EditTextWrapper. bind finds the include
 * by G1 and wraps it in ComponentBottomsheetToolbarButtonEndCancelBinding. It then looks up A2,
 * Bf, zj, Aj and Yj in that order and throws a NullPointerException naming the first missing id.
 * BottomSheetSetFavoritePharmacyModeBinding also uses this toolbar binding type and the ids G1 and
 * Yj, so a change to the included toolbar layout affects both bindings.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class BottomSheetSubscribeProductNotificationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView firstTextView;

    /**
     * Typed as the Material TextInputEditText, so the cast in bind throws a ClassCastException if
     * the view with id zj is a plain EditText.
     */
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final EditTextWrapper editTextWrapper;

    @NonNull
    public final TextView secondTextView;

    private BottomSheetSubscribeProductNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
            @NonNull FrameLayout frameLayout, @NonNull TextView firstTextView,
            @NonNull TextInputEditText editText, @NonNull EditTextWrapper editTextWrapper,
            @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.frameLayout = frameLayout;
        this.firstTextView = firstTextView;
        this.editText = editText;
        this.editTextWrapper = editTextWrapper;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetSubscribeProductNotificationsBinding bind(@NonNull View view) {
        // The include is found by its root id and then bound as a unit. The nested bind runs
        // before A2 is looked up, so any exception it raises comes before a miss in this layout is
        // reported.
        int id = R.id.G1;
        View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView != null) {
            ComponentBottomsheetToolbarButtonEndCancelBinding toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(
                    toolbarView);
            id = R.id.A2;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.Bf;
                TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (firstTextView != null) {
                    id = R.id.zj;
                    TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = R.id.Aj;
                        // Found by its own id Aj, separately from editText, so the binding does
                        // not depend on how the two views are nested.
                        EditTextWrapper editTextWrapper = (EditTextWrapper) ViewBindings.findChildViewById(view, id);
                        if (editTextWrapper != null) {
                            id = R.id.Yj;
                            TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (secondTextView != null) {
                                return new BottomSheetSubscribeProductNotificationsBinding(
                                        (ConstraintLayout) view,
                                        toolbar,
                                        frameLayout,
                                        firstTextView,
                                        editText,
                                        editTextWrapper,
                                        secondTextView);
                            }
                        }
                    }
                }
            }
        }
        // For example, if G1, A2 and Bf are found but zj is missing, id stays R.id.zj and the
        // message names it. A missing G1 leaves id at G1, and the nested bind is never called.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetSubscribeProductNotificationsBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetSubscribeProductNotificationsBinding inflate(
            @NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed only so the root gets matching layout params. Attaching is done
        // below by addView, never by the inflater.
        View root = layoutInflater.inflate(R.layout.bottom_sheet_subscribe_product_notifications,
                viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
