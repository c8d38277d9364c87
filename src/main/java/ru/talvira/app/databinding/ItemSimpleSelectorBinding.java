/*
 * Wraps a LinearLayout root holding a TextView and an ImageView, inflated from R.layout.l4 or
 * bound to an existing view. Both inflate overloads delegate to bind, which resolves R.id.vb then
 * R.id.Yi and builds the binding only when both are found.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSimpleSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    private ItemSimpleSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
                                      @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is given to the inflater for layout params only, and attaching is done on the
        // next lines; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.l4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleSelectorBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to report its resource name.
        int id;
        // A break leaves id on the failed lookup: a view with R.id.vb but without R.id.Yi is
        // reported as missing R.id.Yi.
        missingId: {
            id = R.id.vb;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.Yi;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root cast is to LinearLayout here, so the layout's root must be one or a
            // ClassCastException follows.
            return new ItemSimpleSelectorBinding((LinearLayout) rootView, textView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
