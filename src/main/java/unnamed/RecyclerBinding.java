/*
 * View binding for a layout made of a single RecyclerView, which serves both as root and as the
 * bound recycler, so both fields refer to the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView recycler;
    public final RecyclerView rootRecycler;

    public RecyclerBinding(RecyclerView rootRecycler, RecyclerView recycler) {
        this.rootRecycler = rootRecycler;
        this.recycler = recycler;
    }

    public static RecyclerBinding bind(View view) {
        // A null view reaches TaskDispatcher2.throwNullPointer with the name rootView; a non-null
        // view that is not a RecyclerView throws ClassCastException at the cast.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new RecyclerBinding(recyclerView, recyclerView);
        }
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static RecyclerBinding inflate(LayoutInflater layoutInflater) {
        // This form inflates with no parent and never attaches, so the view gets no layout
        // parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then adds the view by hand when attachToParent is true. With
     * attachToParent true, viewGroup must be non-null.
     */
    public static RecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.recycler_only, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootRecycler;
    }
}
