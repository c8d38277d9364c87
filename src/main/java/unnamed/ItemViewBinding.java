/*
 * View binding for the item_view layout that holds the root FrameLayout with its icon, title and
 * subtitle children. Both inflate overloads inflate the layout and then go through bind, which
 * looks the children up by id, so bind is the single place where a missing child is detected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public ItemViewBinding(FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = frameLayout;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    /**
     * Children are looked up in the order icon, title, subtitle. The variable i always holds the
     * id being searched, so on the first missing child the error message names that child's
     * resource. The root view is cast to FrameLayout, so it must be one.
     */
    public static ItemViewBinding bind(View view) {
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.title);
            if (textView != null) {
                i = R.id.subtitle;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.subtitle);
                if (textView2 != null) {
                    return new ItemViewBinding((FrameLayout) view, imageView, textView, textView2);
                }
            }
        }
        Logger3.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is always inflated unattached and is added by hand only when z is true, in
        // which case viewGroup must be non-null. The one-argument overload passes null and false.
        View inflate = layoutInflater.inflate(R.layout.item_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
