/*
 * Returns a boxed boolean, so it can serve as a one-argument predicate that compares the reference
 * held by a list item with a fixed target.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Tests whether an item's cart reference equals the target; kind selects the item type
public final class EqualityPredicate implements Function1 {

    public final int kind;

    public final CartRef target;

    public EqualityPredicate(CartRef reference, int kind) {
        this.kind = kind;
        this.target = reference;
    }

    @Override
    public final Object invoke(Object item) {
        boolean equals;
        // Kind 0 expects a PharmacyItem, and any other kind expects a CartProductItem2. An item of
        // the other type makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    PharmacyItem pharmacyItem = (PharmacyItem) item;
                    // equals is called on the item's reference, so that reference must not be
                    // null.
                    equals = pharmacyItem.offer.ref.equals(this.target);
                    break;
                }
            default:
                {
                    CartProductItem2 cartProductItem2 = (CartProductItem2) item;
                    equals = cartProductItem2.getCartRef().ref.equals(this.target);
                    break;
                }
        }
        return equals;
    }
}
