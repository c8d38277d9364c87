/*
 * Holds typed references to the views of one list screen layout, created either by inflating the
 * layout or by binding a view that is already inflated. bind looks up each required child by
 * resource ID in a fixed order and fails with the resource name of the first one missing. inflate
 * always goes through bind, so both paths require the same set of views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding3 implements ViewBinding {
    /**
     * The bound view itself, cast to ConstraintLayout, and the value getRoot returns.
     */
    public final ConstraintLayout root;
    public final IncludedLayoutBinding includedLayout;
    public final ImageView iconLeft;
    public final ImageView iconCenter;
    public final ImageView iconRight;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout refreshLayout;
    public final LoadingStateBinding includedItem;
    public final TextView emptyText;
    public final FrameLayout container;

    /**
     * Inflates with no parent and no attaching.
     */
    public static ListScreenBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ListScreenBinding3(ConstraintLayout rootView, IncludedLayoutBinding includedLayout, ImageView iconLeft, ImageView iconCenter, ImageView iconRight, RecyclerView itemList, SwipeRefreshLayout refreshLayout, LoadingStateBinding includedItem, TextView emptyText, FrameLayout container) {
        this.root = rootView;
        this.includedLayout = includedLayout;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.includedItem = includedItem;
        this.emptyText = emptyText;
        this.container = container;
    }

    public static ListScreenBinding3 bind(View view) {
        // Holds the ID being looked up and is updated before each lookup, so the error message
        // names the first view that is missing.
        int i = 2131361883;
        View findChildViewById = ViewBindings.findChildViewById(view, 2131361883);
        if (findChildViewById != null) {
            // Included layouts are bound through their own binding classes, starting from the
            // child view that was found.
            IncludedLayoutBinding includedLayoutBinding = IncludedLayoutBinding.bind(findChildViewById);
            i = 2131362075;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362075);
            if (imageView != null) {
                i = 2131362098;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362098);
                if (imageView2 != null) {
                    i = 2131362108;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362108);
                    if (imageView3 != null) {
                        i = 2131362137;
                        // The Flow helper must be present, but it is not kept as a field.
                        if (((Flow) ViewBindings.findChildViewById(view, 2131362137)) != null) {
                            i = 2131362264;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362264);
                            if (recyclerView != null) {
                                i = 2131362265;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131362265);
                                if (swipeRefreshLayout != null) {
                                    i = 2131362770;
                                    View findChildViewById2 = ViewBindings.findChildViewById(view, 2131362770);
                                    if (findChildViewById2 != null) {
                                        LoadingStateBinding bind = LoadingStateBinding.bind(findChildViewById2);
                                        i = 2131363639;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363639);
                                        if (textView != null) {
                                            i = 2131363652;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363652);
                                            if (frameLayout != null) {
                                                // Reached only when every lookup succeeded,
                                                // including the one for the Flow.
                                                return new ListScreenBinding3((ConstraintLayout) view, includedLayoutBinding, imageView, imageView2, imageView3, recyclerView, swipeRefreshLayout, bind, textView, frameLayout);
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
        // The error message is built from the resource name of the ID currently held in i.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ListScreenBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent supplies layout parameters while
        // attaching is done by hand. viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(2131558999, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
