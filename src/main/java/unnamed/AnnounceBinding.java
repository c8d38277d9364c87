/*
 * Binds the announce dialog's layout to typed view fields. inflate builds the view tree and passes
 * its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. The views found at bind time are kept as public fields, and the
 * progress block is wrapped as a nested ViewBinding whose root is that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for R.layout.dialog_announce: the loading block, and the content with its image, legal
 * info button, title and details, product list and action button.
 */
public final class AnnounceBinding implements ViewBinding {
    public final View rootView;
    /**
     * Held as a binding of its own rather than as a plain view; its getRoot returns the progress
     * view found in bind.
     */
    public final ViewBinding progress;
    public final View content;
    public final ImageView image;
    public final View legalInfoButton;
    public final TextView legalInfoTitle;
    public final View containerText;
    public final TextView titleText;
    public final TextView detailsText;
    public final View imagesFlow;
    public final RecyclerView productsList;
    public final TextView actionText;

    private AnnounceBinding(View rootView, View progress, View content, ImageView image, View legalInfoButton,
                            TextView legalInfoTitle, View containerText, TextView titleText, TextView detailsText,
                            View imagesFlow, RecyclerView productsList, TextView actionText) {
        this.rootView = rootView;
        // The lambda implements ViewBinding's single method getRoot, so progress.getRoot() returns
        // the view passed in here.
        this.progress = () -> progress;
        this.content = content;
        this.image = image;
        this.legalInfoButton = legalInfoButton;
        this.legalInfoTitle = legalInfoTitle;
        this.containerText = containerText;
        this.titleText = titleText;
        this.detailsText = detailsText;
        this.imagesFlow = imagesFlow;
        this.productsList = productsList;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root afterwards, because inflate with attach set to
     * true returns the parent instead of the layout root that bind needs. parent must be non-null
     * when attachToParent is true.
     */
    public static AnnounceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_announce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the root's descendants by id. The first id not found breaks out of the
     * missingId block with id still holding it, so the thrown message names that view. A view of
     * the wrong class fails with a ClassCastException at its assignment.
     */
    public static AnnounceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.legalInfoButton;
            View legalInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (legalInfoButton == null) break missingId;
            id = R.id.legalInfoTitle;
            TextView legalInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (legalInfoTitle == null) break missingId;
            id = R.id.containerText;
            View containerText = ViewBindings.findChildViewById(rootView, id);
            if (containerText == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.detailsText;
            TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) break missingId;
            id = R.id.imagesFlow;
            View imagesFlow = ViewBindings.findChildViewById(rootView, id);
            if (imagesFlow == null) break missingId;
            id = R.id.productsList;
            RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
            if (productsList == null) break missingId;
            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) break missingId;
            // Reached only once all eleven views have been found.
            return new AnnounceBinding(rootView, progress, content, image, legalInfoButton, legalInfoTitle, containerText,
                    titleText, detailsText, imagesFlow, productsList, actionText);
        }
        // getResourceName gives the id's package:type/name form, so the message shows a readable
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
