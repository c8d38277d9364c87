/*
 * Binds one screen layout: bind walks the inflated root, looks up each required child by ID in a
 * fixed order, and keeps the views in fields for callers. Two children, topBar and content, are
 * included layouts and get wrapped in their own bindings. The top Flow and the v_scroll scroll
 * view are only checked for presence and are not stored. inflate inflates the layout resource,
 * optionally attaches it to a parent, then delegates to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ScreenBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Binding for the topBar child, built by ImageViewBinding.bind on that view.
     */
    public final ImageViewBinding topBarBinding;
    public final TextView titleView;
    public final ImageView imageView;
    /**
     * Binding for the content child, built by IncludedLayoutBinding.bind on that view.
     */
    public final IncludedLayoutBinding contentBinding;
    public final RelativeLayout containerLayout;
    public final FrameLayout errorFrame;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView ratingView;
    public final TextView footerView;
    public final FrameLayout overlayFrame;

    public static ScreenBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the inflater has no parent from which
        // to take the root's layout parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public ScreenBinding2(ConstraintLayout root, ImageViewBinding topBarBinding, TextView titleView, ImageView imageView, IncludedLayoutBinding contentBinding, RelativeLayout containerLayout, FrameLayout errorFrame, TextView subtitleView, TextView priceView, TextView ratingView, TextView footerView, FrameLayout overlayFrame) {
        this.root = root;
        this.topBarBinding = topBarBinding;
        this.titleView = titleView;
        this.imageView = imageView;
        this.contentBinding = contentBinding;
        this.containerLayout = containerLayout;
        this.errorFrame = errorFrame;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.footerView = footerView;
        this.overlayFrame = overlayFrame;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ScreenBinding2 bind(View rootView) {
        // id always holds the ID of the child looked up most recently, so when a lookup returns
        // null, the nested checks fall through to the failure message naming that ID.
        int id = R.id.topBar;
        View topBar = ViewFinder.findChildViewById(rootView, R.id.topBar);
        if (topBar != null) {
            ImageViewBinding topBarBinding = ImageViewBinding.bind(topBar);
            id = R.id.title;
            TextView title = (TextView)ViewFinder.findChildViewById(rootView, R.id.title);
            if (title != null) {
                id = R.id.top;
                // Checked for presence only; the Flow is not passed to the constructor.
                Flow top = (Flow)ViewFinder.findChildViewById(rootView, R.id.top);
                if (top != null) {
                    id = R.id.v_scroll;
                    // Also checked for presence only and not stored in a field.
                    NestedScrollView scrollView = (NestedScrollView)ViewFinder.findChildViewById(rootView, R.id.v_scroll);
                    if (scrollView != null) {
                        id = R.id.image;
                        ImageView image = (ImageView)ViewFinder.findChildViewById(rootView, R.id.image);
                        if (image != null) {
                            id = R.id.content;
                            View content = ViewFinder.findChildViewById(rootView, R.id.content);
                            if (content != null) {
                                IncludedLayoutBinding contentBinding = IncludedLayoutBinding.bind(content);
                                id = R.id.containerLayout;
                                RelativeLayout containerLayout = (RelativeLayout)ViewFinder.findChildViewById(rootView, R.id.containerLayout);
                                if (containerLayout != null) {
                                    id = R.id.errorFrame;
                                    FrameLayout errorFrame = (FrameLayout)ViewFinder.findChildViewById(rootView, R.id.errorFrame);
                                    if (errorFrame != null) {
                                        id = R.id.subtitle;
                                        TextView subtitle = (TextView)ViewFinder.findChildViewById(rootView, R.id.subtitle);
                                        if (subtitle != null) {
                                            id = R.id.price;
                                            TextView price = (TextView)ViewFinder.findChildViewById(rootView, R.id.price);
                                            if (price != null) {
                                                id = R.id.rating;
                                                TextView rating = (TextView)ViewFinder.findChildViewById(rootView, R.id.rating);
                                                if (rating != null) {
                                                    id = R.id.footer;
                                                    TextView footer = (TextView)ViewFinder.findChildViewById(rootView, R.id.footer);
                                                    if (footer != null) {
                                                        id = R.id.overlayFrame;
                                                        FrameLayout overlayFrame = (FrameLayout)ViewFinder.findChildViewById(rootView, R.id.overlayFrame);
                                                        if (overlayFrame != null) {
                                                            // Reached only when every child was found; the root
                                                            // view itself must be a ConstraintLayout, or this
                                                            // cast throws.
                                                            return new ScreenBinding2((ConstraintLayout)rootView, topBarBinding, title, image, contentBinding, containerLayout, errorFrame, subtitle, price, rating, footer, overlayFrame);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if price is missing, id is R.id.price when the nested checks end, so the
        // message carries the price view's resource name.
        ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching; when attachToParent is true the root is added here,
        // so parent must then be non-null.
        View root = inflater.inflate(2131559006, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding runs after any attaching, so a missing child is reported only after the view has
        // joined the parent.
        return bind(root);
    }
}
