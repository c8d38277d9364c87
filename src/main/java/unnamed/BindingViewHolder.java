/*
 * Row holder for a RecyclerView list that keeps the row's view binding and the view type it was
 * created for.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final int viewType;
    public final ViewBinding binding;

    public BindingViewHolder(int viewType, ViewBinding binding) {
        // The holder's item view is the binding's root, so the binding has to exist before the
        // holder is built.
        super(binding.getRoot());
        this.viewType = viewType;
        this.binding = binding;
    }
}
