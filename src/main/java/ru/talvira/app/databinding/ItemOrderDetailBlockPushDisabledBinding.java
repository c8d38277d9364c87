/*
 * Binds the item_order_detail_block_push_disabled layout to a barrier, two images and two texts.
 * inflate creates the view tree through LayoutInflater and passes the root to bind. bind checks
 * each id in constructor order and either builds the instance or throws NullPointerException
 * naming the first absent view. Callers then use the public fields and the ConstraintLayout
 * returned by getRoot.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockPushDisabledBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.barrier and checked first, so its absence is reported before any image or text
     * is checked.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Resolved from R.id.second_image, the same id the pharmacy bindings read as a FrameLayout; in
     * this layout the view under it must be an ImageView.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    /**
     * Private; bind supplies every argument after confirming each is non-null.
     */
    private ItemOrderDetailBlockPushDisabledBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ImageView firstImage, @NonNull TextView firstText,
            @NonNull ImageView secondImage, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailBlockPushDisabledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout's own root is returned; addView attaches it
     * afterwards only when attachToParent is true, and then parent must not be null.
     */
    @NonNull
    public static ItemOrderDetailBlockPushDisabledBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_detail_block_push_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailBlockPushDisabledBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Trace: if barrier and second_image are found but push_disabled_first_text is absent, id
        // holds R.id.push_disabled_first_text at the break, and the remaining two lookups are
        // skipped.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // Assigning to an ImageView variable means that a view of another class under
            // second_image throws ClassCastException instead of following the missing-view path.
            id = R.id.second_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.push_disabled_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.push_disabled_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.push_disabled_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Runs only when all five lookups succeeded; the cast also requires the root itself to
            // be a ConstraintLayout.
            return new ItemOrderDetailBlockPushDisabledBinding((ConstraintLayout) rootView, barrier,
                    firstImage, firstText, secondImage, secondText);
        }
        // getResourceName turns the failed integer id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
