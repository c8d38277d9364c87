/*
 * Binds a list-item layout with a ConstraintLayout root to typed view fields. inflate builds the
 * view from a layout resource, adds it to a parent if asked, and passes it to bind. bind looks up
 * each child by id and stops at the first one that is absent. getRoot then exposes the root for
 * the LayoutBinding contract.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLayoutBinding implements LayoutBinding {
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final FrameLayout container;
    public final ConstraintLayout root;
    public final TextView subtitle1;
    public final TextView subtitle2;
    public final TextView title1;
    public final TextView title2;

    /**
     * Parameters follow bind's lookup order rather than the field order: root, two images, two
     * texts, a third image, two more texts, then the container.
     */
    public ItemLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3, TextView textView3, TextView textView4, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.title1 = textView;
        this.title2 = textView2;
        this.icon3 = imageView3;
        this.subtitle1 = textView3;
        this.subtitle2 = textView4;
        this.container = frameLayout;
    }

    /**
     * Each lookup is nested inside the previous one's success, and n is set to the id about to be
     * fetched, so falling out of the nesting means that id was missing. The first FrameLayout must
     * also be present, although container is taken from the last lookup. The view itself is cast
     * to ConstraintLayout, so any other root type fails with ClassCastException.
     */
    public static ItemLayoutBinding bind(View view) {
        int n = 2131362024;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findViewById(view, 2131362024);
        if (frameLayout != null) {
            n = 2131362098;
            ImageView imageView = (ImageView) ViewFinder.findViewById(view, 2131362098);
            if (imageView != null) {
                n = 2131362108;
                ImageView imageView2 = (ImageView) ViewFinder.findViewById(view, 2131362108);
                if (imageView2 != null) {
                    n = 2131362706;
                    TextView textView = (TextView) ViewFinder.findViewById(view, 2131362706);
                    if (textView != null) {
                        n = 2131363103;
                        TextView textView2 = (TextView) ViewFinder.findViewById(view, 2131363103);
                        if (textView2 != null) {
                            n = 2131363118;
                            ImageView imageView3 = (ImageView) ViewFinder.findViewById(view, 2131363118);
                            if (imageView3 != null) {
                                n = 2131363128;
                                TextView textView3 = (TextView) ViewFinder.findViewById(view, 2131363128);
                                if (textView3 != null) {
                                    n = 2131363129;
                                    TextView textView4 = (TextView) ViewFinder.findViewById(view, 2131363129);
                                    if (textView4 != null) {
                                        n = 2131363506;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findViewById(view, 2131363506);
                                        if (frameLayout2 != null) {
                                            return new ItemLayoutBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, imageView3, textView3, textView4, frameLayout2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the first missing id and passes it to
        // TaskDispatcher2.throwNullPointer; the null return is reached only if that call comes
        // back.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
        return null;
    }

    public static ItemLayoutBinding inflate(LayoutInflater layoutInflater) {
        return ItemLayoutBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so layout params are taken from the parent, then adds the view
     * itself when bl is true; bl true with a null parent fails at addView.
     */
    public static ItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(2131558695, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return ItemLayoutBinding.bind(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
