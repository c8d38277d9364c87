/*
 * Wraps a ConstraintLayout root made of a RecyclerView and a TextView, inflated from R.layout.f4
 * or bound to an existing view. The inflate overloads delegate to bind, which checks R.id.Sf and
 * then R.id.Yj and builds the binding only when both exist. This class sets nothing on either
 * view; it only hands out the references.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSearchScreenV2PromotedListBlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    private ItemSearchScreenV2PromotedListBlockBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchScreenV2PromotedListBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchScreenV2PromotedListBlockBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params; attachment happens
        // on the next lines, and with attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.f4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchScreenV2PromotedListBlockBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its resource name.
        int id;
        // On a break, id is still the id that was being looked up, so the thrown message names
        // exactly the missing child, e.g. R.id.Yj when the RecyclerView exists but the text view
        // does not.
        missingId: {
            id = R.id.Sf;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.Yj;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ConstraintLayout.
            return new ItemSearchScreenV2PromotedListBlockBinding((ConstraintLayout) rootView, recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
