/*
 * Wraps a layout whose root is itself a TextView, inflated from R.layout.n4 or bound to an
 * existing view. bind does no child lookup and exposes that one view twice, as getRoot and as
 * textView.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

public final class LayoutByReceiptLabelLargeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final TextView textView;

    private LayoutByReceiptLabelLargeBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutByReceiptLabelLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutByReceiptLabelLargeBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.n4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutByReceiptLabelLargeBinding bind(@NonNull View rootView) {
        // LayoutInflater.inflate returns a view, so this check only matters for direct bind
        // callers; a null argument throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a TextView; no id is checked, so any
        // TextView is accepted.
        TextView textView = ((TextView) rootView);
        return new LayoutByReceiptLabelLargeBinding((TextView) rootView, textView);
    }
}
