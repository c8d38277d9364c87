/*
 * Holds the views of the item_feed_icon layout, built by bind from an inflated row. bind resolves
 * six children in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. The nested legal info block is bound through LegalInfoBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for R.layout.item_feed_icon, a feed entry with an icon: the unread marker, the image, title, subtitle, time caption and
 * the legal info block.
 */
public final class ProductBinding implements ViewBinding {
    /**
     * Any View type is accepted as root, because bind stores it without a cast.
     */
    public final View rootView;
    public final View marker;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView caption;
    public final LegalInfoBinding legalInfo;

    private ProductBinding(View rootView, View marker, ImageView image, TextView title, TextView subtitle, TextView caption, LegalInfoBinding legalInfo) {
        this.rootView = rootView;
        this.marker = marker;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.legalInfo = legalInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so its own root is returned; parent supplies only layout
        // params unless attachToParent adds the row to it.
        View root = inflater.inflate(R.layout.item_feed_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so after a break it identifies the view that was
        // missing.
        missingId: {
            id = R.id.marker;
            View marker = ViewBindings.findChildViewById(rootView, id);
            if (marker == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) break missingId;
            id = R.id.legalInfo;
            View legalInfo = ViewBindings.findChildViewById(rootView, id);
            if (legalInfo == null) break missingId;
            // legalInfo is found as a plain View and only then wrapped, so its own children are
            // checked by LegalInfoBinding.bind.
            return new ProductBinding(rootView, marker, image, title, subtitle, caption, LegalInfoBinding.bind(legalInfo));
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reaching this throw means the layout lacks one of the six views this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
