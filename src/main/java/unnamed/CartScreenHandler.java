/*
 * Serves as four cart-screen callbacks, picked by variant: swipe tracking, turning a cart item
 * into analytics params with a state, showing error payloads, and loading a new item list into the
 * adapter while recording where the pickup and delivery headers sit. Each call reads or writes
 * state on the one CartScreen it was built with.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.screens.cart.CartScreen;

public final class CartScreenHandler implements Function1 {
    /**
     * Selects the branch of invoke: 0, 1 and 2 are explicit, and any other value loads a list.
     */
    public final int variant;
    public final CartScreen screen;

    public CartScreenHandler(CartScreen cartScreen, int i) {
        this.variant = i;
        this.screen = cartScreen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CartScreen cartScreen = this.screen;
        switch (this.variant) {
            case 0: {
                List list = cartScreen.getAdapter().items;
                // Expects obj to be an Integer position; only product items are tracked, with the
                // action label swipe.
                CartItem cartItem = (CartItem) CollectionsKt.K((Integer) obj, list);
                if (cartItem instanceof ProductCartItem) {
                    cartScreen.trackProductAction((ProductCartItem) cartItem, "swipe");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CartItem cartItem2 = (CartItem) obj;
                if (cartItem2 instanceof UnavailableItem) {
                    return cartScreen.params.with(new Pair("state", "unavailable"));
                }
                // Available offers get state available; any other item gets the params unchanged.
                return (!(cartItem2 instanceof AvailableOffer) ? cartScreen.params : cartScreen.params.with(new Pair("state", "available")));
            }
            case 2: {
                ScreenPayload screenPayload = (ScreenPayload) obj;
                if (screenPayload instanceof ErrorEventPayload) {
                    FragmentActivity activity = cartScreen.getActivity();
                    // getActivity returns null while the fragment is not attached, and the error
                    // is then not shown.
                    if (activity != null) {
                        BadgeFormatter.show(activity, ((ErrorEventPayload) screenPayload).error);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                List list2 = (List) obj;
                // A null list leaves the adapter and the stored positions untouched.
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    int pickupIndex = 0;
                    while (true) {
                        if (it.hasNext()) {
                            CartItem cartItem3 = (CartItem) it.next();
                            if (cartItem3 instanceof PickupHeaderItem) {
                                break;
                            }
                            pickupIndex++;
                        } else {
                            // No pickup header gives -1. For [DeliveryHeader, item, PickupHeader]
                            // the loop stops with pickupIndex 2.
                            pickupIndex = -1;
                            break;
                        }
                    }
                    cartScreen.pickupPosition = pickupIndex;
                    int deliveryIndex = -1;
                    int index = 0;
                    for (CartItem cartItem4 : (List<CartItem>) list2) {
                        if (cartItem4 instanceof DeliveryHeaderItem) {
                            deliveryIndex = index;
                            break;
                        }
                        index++;
                    }
                    // Same search for the first delivery header, -1 if none; in the example above
                    // it is 0.
                    cartScreen.deliveryPosition = deliveryIndex;
                    cartScreen.stickyChecked = true;
                    MutableItemList mutableItemList = cartScreen.getAdapter();
                    // The adapter takes the same list reference, and refresh() runs only after
                    // both positions and stickyChecked are set.
                    mutableItemList.items = list2;
                    mutableItemList.refresh();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
