/*
 * An Availability state for an item in the cart, compared by inCartAmount alone; the adjust amount
 * is fixed at 1 and shows up only in toString and as a constant term in hashCode.
 */
package unnamed;

public final class InCartState implements Availability {
    public final int inCartAmount;

    public InCartState(int inCartAmount) {
        this.inCartAmount = inCartAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InCartState)) {
            return false;
        }
        InCartState inCartState = (InCartState) obj;
        return this.inCartAmount == inCartState.inCartAmount;
    }

    @Override
    public final int hashCode() {
        // For amount 2 this gives 2 * 31 + 1 = 63; equal amounts give equal hashes, in line with
        // equals.
        return Integer.hashCode(1) + (Integer.hashCode(this.inCartAmount) * 31);
    }

    @Override
    public final String toString() {
        return "InCart(inCartAmount=" + this.inCartAmount + ", adjustAmount=1)";
    }
}
