/*
 * Wraps a ConstraintLayout root holding two ImageViews and a TextView, built either by inflating
 * R.layout.e4 or from a view that already exists. Both inflate overloads end in bind, which
 * resolves the children by id in a fixed order and constructs the binding only when all three are
 * found. Callers then use the public fields and getRoot.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSearchScreenV2HistoryListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView textView;

    private ItemSearchScreenV2HistoryListItemBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                                                     @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchScreenV2HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchScreenV2HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // The inflater gets the parent only to derive layout params and never attaches it;
        // attaching happens on the next lines, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.e4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchScreenV2HistoryListItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its resource name.
        int id;
        // id keeps the id being looked up, so after a break it names the failed view: if R.id.K3
        // resolves but R.id.Fh does not, the message carries the resource name of R.id.Fh.
        missingId: {
            id = R.id.K3;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.Fh;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.Yj;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, and it throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ItemSearchScreenV2HistoryListItemBinding((ConstraintLayout) rootView, firstImage,
                    secondImage, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
