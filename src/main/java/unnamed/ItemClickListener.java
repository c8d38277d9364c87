/*
 * View click listener that passes the clicked view, captured cart item, product info and position
 * to ItemClickHandler.handle.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.model.local.ProductInfo;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Every classId, including unknown ones, takes a branch that makes the same call, so classId
     * does not alter click behavior.
     */
    public final int classId;
    public final CartItem2 $item;
    public final ProductInfo $this_render;
    public final int $position;

    public ItemClickListener(int position, int classId, CartItem2 item, ProductInfo render) {
        this.classId = classId;
        this.$item = item;
        this.$this_render = render;
        this.$position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(this.classId) {
            case 0: {
                // getClass() throws NullPointerException on a null view, so handle is only reached
                // with a non-null view.
                view.getClass();
                ItemClickHandler.handle(view, this.$item, this.$this_render, this.$position);
                return;
            }
            case 1: {
                view.getClass();
                ItemClickHandler.handle(view, this.$item, this.$this_render, this.$position);
                return;
            }
            default: {
                view.getClass();
                ItemClickHandler.handle(view, this.$item, this.$this_render, this.$position);
                return;
            }
        }
    }
}
