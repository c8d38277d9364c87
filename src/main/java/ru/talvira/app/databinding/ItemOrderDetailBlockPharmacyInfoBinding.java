/*
 * Binds the item_order_detail_block_pharmacy_info layout to nine typed child views: three images,
 * four texts and two frame layouts. inflate creates the tree with LayoutInflater and then calls
 * bind. bind looks each child up by id in constructor order and throws NullPointerException naming
 * the first absent id; when all are present, it builds the instance through the private
 * constructor. Field names reflect constructor position, while the ids include several shared with
 * the pharmacy delivery info binding.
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

public final class ItemOrderDetailBlockPharmacyInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.second_image, so the view under that id must be a FrameLayout in this
     * layout.
     */
    @NonNull
    public final FrameLayout firstFrameLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Bound to R.id.pharmacy_text.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Bound to R.id.image.
     */
    @NonNull
    public final ImageView thirdImage;

    /**
     * Bound to R.id.pharmacy_secondary_text.
     */
    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final FrameLayout secondFrameLayout;

    /**
     * Private; bind is the only caller, and it passes views it has already checked non-null.
     */
    private ItemOrderDetailBlockPharmacyInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout firstFrameLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull ImageView thirdImage,
            @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull FrameLayout secondFrameLayout) {
        this.rootView = rootView;
        this.firstFrameLayout = firstFrameLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.secondFrameLayout = secondFrameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailBlockPharmacyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only to build LayoutParams while inflating; addView then attaches the root when
     * asked, and throws NullPointerException if parent is null.
     */
    @NonNull
    public static ItemOrderDetailBlockPharmacyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_detail_block_pharmacy_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The result's type depends on the assignment target, so each id must map to the declared
     * class, or the cast throws ClassCastException.
     */
    @NonNull
    public static ItemOrderDetailBlockPharmacyInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Checked first, so a missing second_image is reported before any pharmacy_info_ id is
            // checked.
            id = R.id.second_image;
            FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstFrameLayout == null) {
                break missingId;
            }

            id = R.id.pharmacy_info_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.pharmacy_info_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.pharmacy_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.pharmacy_info_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.pharmacy_secondary_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.pharmacy_info_fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // Trace: if the eight earlier lookups pass and only second_frame_layout is absent, id
            // holds R.id.second_frame_layout at the break, and the message names that id.
            id = R.id.second_frame_layout;
            FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondFrameLayout == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout root; the argument order must match the
            // constructor, where adjacent parameters share types.
            return new ItemOrderDetailBlockPharmacyInfoBinding((ConstraintLayout) rootView,
                    firstFrameLayout, firstImage, secondImage, firstText, secondText, thirdImage,
                    thirdText, fourthText, secondFrameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
