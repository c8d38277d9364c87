/*
 * Binds layout R$layout.M, a ConstraintLayout holding two TextViews, an EditText and an
 * EditTextWrapper, all of them required. The inflate overloads create the tree and hand it to
 * bind. bind resolves the views in the order gi, dk, Xk, bl and throws a NullPointerException
 * naming the first one that is missing. The private constructor is reached only when all four
 * views exist.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;
import ru.talvira.app.ui.EditTextWrapper;

public final class BottomSheetSetEmailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * editText and editTextWrapper are found separately by their own ids, so the binding does not
     * depend on how one is nested inside the other; each only has to be somewhere under the root.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final EditTextWrapper editTextWrapper;

    private BottomSheetSetEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull EditText editText,
            @NonNull EditTextWrapper editTextWrapper) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.editText = editText;
        this.editTextWrapper = editTextWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetSetEmailBinding bind(@NonNull View view) {
        // For example, if gi and dk are found but Xk is not, id is left at R$id.Xk when control
        // falls through to the throw, so the message names the Xk resource.
        int id = R$id.gi;
        TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstTextView != null) {
            id = R$id.dk;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondTextView != null) {
                id = R$id.Xk;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R$id.bl;
                    EditTextWrapper editTextWrapper = (EditTextWrapper) ViewBindings.findChildViewById(view, id);
                    if (editTextWrapper != null) {
                        // The root is cast to ConstraintLayout only after all four views were
                        // found.
                        return new BottomSheetSetEmailBinding((ConstraintLayout) view, firstTextView,
                                secondTextView, editText, editTextWrapper);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetSetEmailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetSetEmailBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.M, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
