/*
 * Binds the item_order_detail_block_product_list layout to twenty-two required child views,
 * including images, text views, ConstraintLayout Flow helpers, a RecyclerView, a LinearLayout and
 * a nested ConstraintLayout. inflate builds the tree and calls bind. bind searches for each id in
 * turn, throws on the first one absent, and otherwise calls the private constructor with every
 * view. Callers then work through the public final fields and getRoot. Nothing here fills the
 * RecyclerView or configures the Flow helpers.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockProductListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    /**
     * A Flow helper found by R.id.first_flow; as a ConstraintLayout helper it arranges the views
     * it references, and that list comes from the layout, not from this class.
     */
    @NonNull
    public final Flow firstFlow;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final Flow secondFlow;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final Flow thirdFlow;

    @NonNull
    public final TextView seventhText;

    /**
     * Found by R.id.recycler_view; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound to R.id.product_list_layout.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView eighthText;

    /**
     * Bound to R.id.product_list_constraint_layout; it is a separate field from rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final Flow fourthFlow;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final TextView eleventhText;

    @NonNull
    public final Flow fifthFlow;

    /**
     * Many neighbouring parameters share a type, such as TextView or Flow, so reordering arguments
     * in bind's call still compiles but binds the wrong view to a field.
     */
    private ItemOrderDetailBlockProductListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage, @NonNull TextView firstText, @NonNull Flow firstFlow,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull Flow secondFlow,
            @NonNull TextView fourthText, @NonNull TextView fifthText,
            @NonNull TextView sixthText, @NonNull Flow thirdFlow, @NonNull TextView seventhText,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout layout,
            @NonNull ImageView secondImage, @NonNull TextView eighthText,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView thirdImage,
            @NonNull TextView ninthText, @NonNull Flow fourthFlow, @NonNull TextView tenthText,
            @NonNull TextView eleventhText, @NonNull Flow fifthFlow) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.firstFlow = firstFlow;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondFlow = secondFlow;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.thirdFlow = thirdFlow;
        this.seventhText = seventhText;
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.secondImage = secondImage;
        this.eighthText = eighthText;
        this.constraintLayout = constraintLayout;
        this.thirdImage = thirdImage;
        this.ninthText = ninthText;
        this.fourthFlow = fourthFlow;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.fifthFlow = fifthFlow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailBlockProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent provides LayoutParams during inflation, and attachment happens afterwards by addView.
     * A true attachToParent with a null parent throws NullPointerException before bind runs.
     */
    @NonNull
    public static ItemOrderDetailBlockProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_detail_block_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is a separate search under rootView, so one call costs twenty-two searches;
     * calling bind once per inflated root and reusing the fields avoids repeating them.
     */
    @NonNull
    public static ItemOrderDetailBlockProductListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.product_list_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.product_list_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // Assigned to a Flow variable, so the view under first_flow must be a Flow or a
            // subclass; any other class throws ClassCastException.
            id = R.id.first_flow;
            Flow firstFlow = ViewBindings.findChildViewById(rootView, id);
            if (firstFlow == null) {
                break missingId;
            }

            id = R.id.product_list_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.product_list_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.second_flow;
            Flow secondFlow = ViewBindings.findChildViewById(rootView, id);
            if (secondFlow == null) {
                break missingId;
            }

            id = R.id.product_list_fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // From here several ids lack the product_list_ prefix, such as fifth_text and
            // sixth_text, but they are looked up under rootView in the same way.
            id = R.id.fifth_text;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.sixth_text;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.third_flow;
            Flow thirdFlow = ViewBindings.findChildViewById(rootView, id);
            if (thirdFlow == null) {
                break missingId;
            }

            id = R.id.seventh_text;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            // Trace: if recycler_view is absent, the eleven earlier lookups have passed, id holds
            // R.id.recycler_view at the break, and the ten later lookups never run.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.product_list_layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.product_list_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.eighth_text;
            TextView eighthText = ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            id = R.id.product_list_constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.product_list_third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.ninth_text;
            TextView ninthText = ViewBindings.findChildViewById(rootView, id);
            if (ninthText == null) {
                break missingId;
            }

            id = R.id.fourth_flow;
            Flow fourthFlow = ViewBindings.findChildViewById(rootView, id);
            if (fourthFlow == null) {
                break missingId;
            }

            id = R.id.tenth_text;
            TextView tenthText = ViewBindings.findChildViewById(rootView, id);
            if (tenthText == null) {
                break missingId;
            }

            id = R.id.eleventh_text;
            TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
            if (eleventhText == null) {
                break missingId;
            }

            // This is the last check; passing it means all twenty-two views exist.
            id = R.id.fifth_flow;
            Flow fifthFlow = ViewBindings.findChildViewById(rootView, id);
            if (fifthFlow == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout root, and the arguments follow the
            // constructor's parameter order exactly.
            return new ItemOrderDetailBlockProductListBinding((ConstraintLayout) rootView,
                    firstImage, firstText, firstFlow, secondText, thirdText, secondFlow, fourthText,
                    fifthText, sixthText, thirdFlow, seventhText, recyclerView, layout, secondImage,
                    eighthText, constraintLayout, thirdImage, ninthText, fourthFlow, tenthText,
                    eleventhText, fifthFlow);
        }
        // id still names the lookup that failed, because each check assigns id just before its own
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
