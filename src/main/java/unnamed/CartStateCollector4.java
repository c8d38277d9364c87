/*
 * Flow collector that pushes cart-related updates into a CategoryViewModel, with kind choosing
 * what the emitted value is: 0 a new CartContextState, 1 a CartInfo, and any other kind a set of
 * selected ids. Each branch first asks the cart repository whether the user is authorized and does
 * nothing when not. Item lists are changed through BadgeFormatter.updateItems with an update
 * function, such as SelectedFlagUpdater, applied to the owner's state.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;

import ru.talvira.app.model.commons.CartContextState;
import kotlin.coroutines.Continuation;

public final class CartStateCollector4 implements FlowCollector3 {
    public final int kind;
    public final CategoryViewModel owner;

    public CartStateCollector4(CategoryViewModel categoryViewModel, int i) {
        this.kind = i;
        this.owner = categoryViewModel;
    }

    @Override // unnamed.FlowCollector3
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CartContextState cartContextState = (CartContextState) obj;
                CategoryViewModel categoryViewModel = this.owner;
                boolean isAuthorized = ((CartRepository) AppServices.getCartRepository()).isAuthorized();
                Unit unit = Unit.INSTANCE;
                if (!isAuthorized) {
                    return unit;
                }
                // On a context change the product list is emptied and the loader reset before the
                // reload, so the reload starts from an empty list rather than keeping items from
                // the old context.
                categoryViewModel.products.setValue(EmptyList.INSTANCE);
                categoryViewModel.getLoader().reset();
                BadgeFormatter.updateItems(categoryViewModel.screenState, new ContextStateUpdate(categoryViewModel, cartContextState));
                // Reloads with the cart info read from the repository at this moment, paired with
                // the newly emitted context.
                categoryViewModel.loadCategory(((CartRepository) AppServices.getCartRepository()).getCartInfo(), cartContextState);
                return unit;
            case 1:
                CartInfo cartInfo = (CartInfo) obj;
                CategoryViewModel categoryViewModel2 = this.owner;
                boolean isAuthorized2 = ((CartRepository) AppServices.getCartRepository()).isAuthorized();
                Unit unit2 = Unit.INSTANCE;
                if (!isAuthorized2) {
                    return unit2;
                }
                // The context state is read from the repository, since this branch only receives
                // the CartInfo.
                CartContextState contextState = ((CartRepository) AppServices.getCartRepository()).getContextState();
                BadgeFormatter.updateItems(categoryViewModel2.products, new CartInfoUpdate(cartInfo, contextState, categoryViewModel2));
                return unit2;
            case 2:
                Set set = (Set) obj;
                CategoryViewModel categoryViewModel3 = this.owner;
                boolean isAuthorized3 = ((CartRepository) AppServices.getCartRepository()).isAuthorized();
                Unit unit3 = Unit.INSTANCE;
                if (!isAuthorized3) {
                    return unit3;
                }
                // A null set is treated as empty, so every product's marked flag is cleared (mode
                // 10 syncs the marked flag with membership).
                Set selectedIds = set == null ? EmptySet.INSTANCE : set;
                BadgeFormatter.updateItems(categoryViewModel3.products, new SelectedFlagUpdater(10, selectedIds));
                return unit3;
            default:
                Set set2 = (Set) obj;
                boolean isAuthorized4 = ((CartRepository) AppServices.getCartRepository()).isAuthorized();
                Unit unit4 = Unit.INSTANCE;
                if (!isAuthorized4) {
                    return unit4;
                }
                Set selectedIds2 = set2 == null ? EmptySet.INSTANCE : set2;
                Collection collection = (Collection) set2;
                // The emptiness of the new set is compared with that of the view model's
                // selectedItems, and only a change between empty and non-empty touches the panel.
                // For example, going from no selection to {5} rebuilds the panel with true and the
                // previous expanded value, while going from {5} to {5, 7} leaves it as is.
                boolean isEmpty = collection == null || collection.isEmpty();
                CategoryViewModel categoryViewModel4 = this.owner;
                Collection current = (Collection) categoryViewModel4.selectedItems;
                if (isEmpty != (current == null || current.isEmpty())) {
                    MutableState2 mutableState2 = categoryViewModel4.panelState;
                    PanelState panelState = (PanelState) mutableState2.getValue();
                    // Only a SelectionPanelState is rebuilt; any other panel state is left
                    // unchanged.
                    if (panelState instanceof SelectionPanelState) {
                        SelectionPanelState selectionPanelState = (SelectionPanelState) panelState;
                        mutableState2.setValue(new SelectionPanelState(!((Collection) selectedIds2).isEmpty(), selectionPanelState.expanded));
                    }
                }
                // Mode 11 syncs the checked flag rather than the marked one.
                BadgeFormatter.updateItems(this.owner.products, new SelectedFlagUpdater(11, selectedIds2));
                return unit4;
        }
    }
}
