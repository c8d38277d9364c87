/*
 * Gives typed access to the views of the layout R.layout.r5. Its root is a ConstraintLayout that
 * holds a scroll view, a content area, texts, images and a Flow helper. inflate inflates that
 * layout and passes the root to bind. bind, which can also be called on a root that already
 * exists, resolves each view by id and only then calls the constructor that stores them. A missing
 * view stops binding with a NullPointerException naming the first absent id.
 */
package ru.talvira.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Instances exist only after every view was found, so each public field is non-null for the whole
 * life of the binding.
 */
public final class ScreenNotificationRequestBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * ConstraintLayout helper that arranges the views it references. It is a View in the
     * hierarchy, so it is looked up like any other child.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowHelper;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView topImage;
    /**
     * Parameters are in alphabetical field order, which differs from the order in which bind looks
     * the views up. Keep calls to this constructor matched to this list, not to the lookup
     * sequence.
     */
    private ScreenNotificationRequestBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull android.widget.TextView actionText,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        @NonNull androidx.constraintlayout.helper.widget.Flow flowHelper,
        @NonNull android.widget.TextView footerText, @NonNull android.widget.ImageView iconImage,
        @NonNull android.widget.TextView messageText,
        @NonNull androidx.core.widget.NestedScrollView scrollView,
        @NonNull android.widget.TextView titleText, @NonNull android.widget.ImageView topImage) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.flowHelper = flowHelper;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenNotificationRequestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenNotificationRequestBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root afterwards, so the value handed to
        // bind is always the layout root and never parent.
        android.view.View root = inflater.inflate(R.layout.r5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenNotificationRequestBinding bind(@NonNull android.view.View rootView) {
        // Holds the id being looked up, so after a break it identifies the missing view.
        int id;
        missingId: {
            // Lookups start with the icon and end with the footer text. This order decides which
            // id the error names when several views are missing.
            id = R.id.A0;
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.n1;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.Z1;
            android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.H2;
            androidx.constraintlayout.helper.widget.Flow flowHelper = ViewBindings.findChildViewById(rootView, id);
            if (flowHelper == null) {
                break missingId;
            }
            id = R.id.d4;
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.g4;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.Va;
            android.widget.ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }
            id = R.id.Za;
            android.widget.TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.ab;
            android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout. Any other root type makes it
            // throw ClassCastException.
            return new ScreenNotificationRequestBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                actionText, contentLayout, flowHelper, footerText, iconImage, messageText, scrollView, titleText,
                topImage);
        }
        // The message carries the resource name of the first missing id, resolved through the
        // root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
