/*
 * Reacts to values emitted into a flow by rewriting the view model's current item list, in one of
 * two modes fixed at construction. Mode 0 treats each value as a set of selected product ids and
 * syncs each product row's selected flag. Any other mode treats the value as cart info and
 * rebuilds each product row's price state. Both paths copy the list, leave non-product rows as
 * they are, and publish only when the result differs from the current list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ru.talvira.app.App;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.ProductInfo;
import kotlin.coroutines.Continuation;

public final class CartItemsCollector implements FlowCollector3 {

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        switch (mode) {
            case 0: {
                Set set = (Set) value;
                final LiveValue items = state.items;
                final List list = (List) items.getValue();
                // No list has been loaded yet, so there is nothing to update and the value is
                // dropped.
                if (list == null) {
                    return Unit.INSTANCE;
                }
                // A null selection is handled as an empty set, which deselects every product.
                if (set == null) {
                    set = EmptySetHolder.INSTANCE;
                }
                final ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (ListItem item : (Iterable<ListItem>) list) {
                    if (item instanceof ProductItem) {
                        final ProductItem productItem = (ProductItem) item;
                        final boolean selected = SetChecks.isIn(productItem.product.getProductId(), set);
                        // Keeping the same instance when the flag already matches lets the later
                        // equals check see no change, so nothing is published.
                        if (productItem.selected == selected) {
                            item = productItem;
                        } else {
                            item = ProductItem.copyDefault(productItem, null, selected, false, null, 123);
                        }
                    }
                    updated.add(item);
                }
                if (!updated.equals(list)) {
                    items.setValue(updated);
                }
                return Unit.INSTANCE;
            }
            default: {
                final CartInfo info = (CartInfo) value;
                final LiveValue items = state.items;
                final List list = (List) items.getValue();
                if (list == null) {
                    return Unit.INSTANCE;
                }
                final ProductImageLoader imageLoader = App.imageLoader;
                // The cart context is read once per emission and shared by all rows.
                final CartContextState cartState = ((CartManager) UiServices.getCart()).getContextState();
                final ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (ListItem item : (Iterable<ListItem>) list) {
                    if (item instanceof ProductItem) {
                        final ProductItem productItem = (ProductItem) item;
                        final ProductInfo product = productItem.product;
                        // Unlike mode 0, every product row is copied with a freshly computed price
                        // state from the cart info and the current cart context, even when nothing
                        // changed. The equals check below still prevents a redundant update when
                        // the copies compare equal.
                        item = ProductItem.copyDefault(productItem, null, false, false,
                                PriceStates.create(info, cartState, product.getProductId(), product, 0, 48), 111);
                    }
                    updated.add(item);
                }
                if (!updated.equals(list)) {
                    items.setValue(updated);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public CartItemsCollector(final ProductListViewModel model, final int mode) {
        this.mode = mode;
        state = model;
    }

    public final ProductListViewModel state;
    public final int mode;
}
