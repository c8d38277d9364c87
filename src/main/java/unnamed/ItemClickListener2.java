/*
 * Forwards a click on a product to a CartListener. The action code chooses the callback and how
 * the stored position is passed to it.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.model.local.ProductInfo;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int action;
    public final CartListener presenter;
    public final ProductEventData item;
    public final int position;
    public final ProductInfo source;

    public ItemClickListener2(CartListener presenter, ProductEventData item, ProductInfo source, int position, int action) {
        this.action = action;
        this.presenter = presenter;
        this.item = item;
        this.source = source;
        this.position = position;
    }

    /**
     * Sets the same fields as the first constructor. Only the order of position and source
     * differs, which keeps the two signatures distinct.
     */
    public ItemClickListener2(CartListener presenter, ProductEventData item, int position, ProductInfo source, int action) {
        this.action = action;
        this.presenter = presenter;
        this.item = item;
        this.position = position;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The second argument is clamped: a position of 0 passes 0, and any position of 1
                // or more passes 1.
                this.presenter.onItemUpdated(this.position, Math.min(this.position, 1), this.item, this.source);
                return;
            case 1:
                this.presenter.onItemAdded(this.position, 1, this.item, this.source);
                return;
            case 2:
                // Case 2 passes 0 first and the position second, the reverse of case 1.
                this.presenter.onItemAdded(0, this.position, this.item, this.source);
                return;
            default:
                // The presenter must be a CartListenerAdapter here, or the cast throws
                // ClassCastException. The call goes to its controller directly.
                CartListenerBase listener = (CartListenerAdapter) this.presenter;
                listener.controller.addItem(0, this.position, this.item, this.source);
                return;
        }
    }
}
