/*
 * Binds a partner row whose ConstraintLayout root holds a logo ImageView in a FrameLayout, a name
 * TextView, and a rating TextView with a second FrameLayout. inflate creates the row and delegates
 * to bind, which resolves the five children by ID in order and throws, naming the first missing
 * ID, if any is absent. Otherwise the private constructor stores all five in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemMapPartnerElementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout logoContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FrameLayout ratingContainer;

    private ItemMapPartnerElementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
            @NonNull FrameLayout logoContainer, @NonNull TextView nameText, @NonNull FrameLayout ratingContainer,
            @NonNull TextView ratingText) {
        this.rootView = rootView;
        this.logoContainer = logoContainer;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.logoImage = logoImage;
        this.ratingContainer = ratingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMapPartnerElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMapPartnerElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so attachment happens only through the explicit addView
        // below; that call requires a non-null parent.
        View root = inflater.inflate(R.layout.W1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapPartnerElementBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies exactly which child was not
        // found.
        int id;
        missingId: {
            id = R.id.Bc;
            // A child with the right ID but a different class fails the implicit cast to the
            // declared type with ClassCastException rather than breaking out.
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.Cc;
            FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoContainer == null) {
                break missingId;
            }

            id = R.id.Pc;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.Qc;
            FrameLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
            if (ratingContainer == null) {
                break missingId;
            }

            id = R.id.Zc;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            // All five children were found; the root is cast to ConstraintLayout, so binding a
            // root of another class throws here.
            return new ItemMapPartnerElementBinding((ConstraintLayout) rootView, logoImage, logoContainer, nameText,
                    ratingContainer, ratingText);
        }
        // getResourceName resolves the stored ID through the root's resources, producing the text
        // for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
