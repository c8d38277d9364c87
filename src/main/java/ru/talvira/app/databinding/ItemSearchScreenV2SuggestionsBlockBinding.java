/*
 * Wraps a LinearLayout root with a TextView and a RecyclerView, inflated from R.layout.h4 or bound
 * to an existing view. The inflate overloads call bind, which checks R.id.Yj then R.id.pk and
 * builds the binding only when both are present. getRoot returns the same LinearLayout that bind
 * was given.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSearchScreenV2SuggestionsBlockBinding implements ViewBinding {
    /**
     * Typed LinearLayout, unlike the ConstraintLayout roots of the neighbouring bindings, because
     * bind casts to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemSearchScreenV2SuggestionsBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
                                                      @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchScreenV2SuggestionsBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchScreenV2SuggestionsBlockBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, but attaching happens only on the next
        // lines; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.h4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchScreenV2SuggestionsBlockBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its resource name.
        int id;
        // On a break id names the lookup that failed: if R.id.Yj is found and R.id.pk is not, the
        // message reports R.id.pk.
        missingId: {
            id = R.id.Yj;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.pk;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemSearchScreenV2SuggestionsBlockBinding((LinearLayout) rootView, textView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
