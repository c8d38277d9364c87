/*
 * Receives values from a flow and applies them to a HomeViewModel, with the handling chosen by a
 * type code fixed at construction. Type 0 replaces the headers and rebuilds the menu items, type 2
 * pushes a set into four product lists, and type 3 updates one flag inside the UI state. Type 1
 * and every unlisted code reload the model with false. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ru.talvira.app.model.commons.CartContextState;

public final class CartStateCollector implements ValueCollector {
    public final HomeViewModel owner;
    public final int type;

    public CartStateCollector(HomeViewModel owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, ResumeHandle continuation) {
        HomeViewModel owner = this.owner;
        switch (this.type) {
            case 0:
                List headers = (List) obj;
                owner.updateHeaders(headers);
                // Headers are stored before the menu is rebuilt, so the menu is built from the new
                // headers.
                owner.buildMenuItems();
                return Unit.INSTANCE;
            case 1:
                CartContextState state = (CartContextState) obj;
                owner.reload(false);
                return Unit.INSTANCE;
            case 2: {
                Set set = (Set) obj;
                // A null set is replaced by NoItemsSet.INSTANCE, so the selector functions below
                // never get null.
                if (set == null) {
                    set = NoItemsSet.INSTANCE;
                }
                // Each of the four lists gets its own SelectorFunction, built with code 12 and the
                // same set.
                BadgeFormatter.update(owner.usefulProducts, new SelectorFunction(12, set));
                BadgeFormatter.update(owner.orderedProducts, new SelectorFunction(12, set));
                BadgeFormatter.update(owner.seasonalProducts, new SelectorFunction(12, set));
                BadgeFormatter.update(owner.canBeUsefulProducts, new SelectorFunction(12, set));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean isOn = (Boolean) obj;
                ObservableValue uiState = owner.uiState;
                Object current = uiState.getValue();
                FlagStateValue flagStateValue;
                // When the current UI state is not a FlagStateValue, the value is dropped.
                // Otherwise the enabled part is kept and only the second flag changes: a state of
                // (true, false) with input true becomes (true, true).
                if (current instanceof FlagStateValue) {
                    flagStateValue = (FlagStateValue) current;
                } else {
                    flagStateValue = null;
                }
                Unit result;
                if (flagStateValue == null) {
                    result = Unit.INSTANCE;
                } else {
                    boolean enabled = flagStateValue.enabled;
                    BadgeFormatter.setValue(uiState, new FlagStateValue(enabled, isOn));
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default:
                owner.reload(false);
                return Unit.INSTANCE;
        }
    }
}
