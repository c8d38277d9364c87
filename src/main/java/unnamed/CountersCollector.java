/*
 * Flow collector that folds profile, last-status and new-reply updates into the state held by a
 * ProfileMenuViewModel. The kind given at construction picks which of the three value types emit
 * casts and handles, so one instance serves one kind of emission. Each branch reads the owner's
 * current state and builds a replacement only when that state has the expected loaded or
 * authorized type. It writes the result back through applyState or the uiState's setValue, while
 * null values and other state types leave everything unchanged. emit returns Unit.INSTANCE on
 * every path.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ru.talvira.api.model.ApiDiscountCounters;
import ru.talvira.api.model.ApiLastStatus;
import ru.talvira.api.model.ApiNewRepliesCounters;
import ru.talvira.api.model.ApiProfile;

public final class CountersCollector implements FlowCollector3 {
    /**
     * Selects the branch in emit: 0 for ApiProfile, 1 for ApiLastStatus, and any other value for
     * ApiNewRepliesCounters.
     */
    public final int kind;
    /**
     * View model whose screenState or uiState is read and replaced by emit.
     */
    public final ProfileMenuViewModel owner;

    public CountersCollector(ProfileMenuViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        switch (this.kind) {
            case 0: {
                ApiProfile profile = (ApiProfile) value;
                if (profile == null) {
                    return Unit.INSTANCE;
                }
                MenuState state = this.owner.screenState;
                // Only a loaded screen gets the new profile, and every other field is carried over
                // from the old state.
                if (state instanceof LoadedState2) {
                    ProfileMenuViewModel vm2 = this.owner;
                    LoadedState2 old = (LoadedState2) state;
                    long id = old.id;
                    boolean b = old.enabled;
                    Integer code = old.counter;
                    ApiNewRepliesCounters replies = old.newReplies;
                    ApiDiscountCounters discounts = old.discounts;
                    List items = old.items;
                    // getClass serves as a null check, so a null item list throws before the new
                    // state is built.
                    items.getClass();
                    vm2.applyState(new LoadedState2(id, profile, b, code, replies, discounts, items));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ApiLastStatus status = (ApiLastStatus) value;
                MutableState2 flow = this.owner.uiState;
                if (status == null) {
                    return Unit.INSTANCE;
                }
                AuthState current = (AuthState) flow.getValue();
                if (current instanceof Authorized) {
                    // Only an authorized state takes the new active order count, and other states
                    // keep their current value.
                    flow.setValue(Authorized.copy((Authorized) current, status.getActiveOrdersCount(), null, 59));
                }
                return Unit.INSTANCE;
            }
            default: {
                ApiNewRepliesCounters counters = (ApiNewRepliesCounters) value;
                MutableState2 flow = this.owner.uiState;
                if (counters == null) {
                    return Unit.INSTANCE;
                }
                AuthState current = (AuthState) flow.getValue();
                if (current instanceof Authorized) {
                    Authorized auth = (Authorized) current;
                    Iterable items = (Iterable) auth.content;
                    // Capacity is the item count for a collection, or 10 for another iterable.
                    ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (MenuEntry element : (Iterable<MenuEntry>) items) {
                        element.getClass();
                        if (element instanceof Card) {
                            Card card = (Card) element;
                            // Only the card with this id gets a new badge, and other entries are
                            // added unchanged in their original order.
                            if (card.id == 2131951682) {
                                int pharmacy = counters.getPharmacyReviews();
                                int product = counters.getProductReviews();
                                // The badge count is the sum of both review counters: 3 pharmacy
                                // reviews and 4 product reviews give a badge built with 7.
                                SwitchTask badge = new SwitchTask(product + pharmacy, 5);
                                int id = card.id;
                                int title = card.titleRes;
                                MenuItemType type = card.type;
                                Action2 action = card.action;
                                int style = card.extra;
                                type.getClass();
                                action.getClass();
                                element = new Card(id, title, badge, type, action, style);
                            }
                        }
                        mapped.add(element);
                    }
                    // The rebuilt list replaces the whole content of the authorized state.
                    flow.setValue(Authorized.copy(auth, 0, mapped, 47));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
