/*
 * Availability variant that carries only an in-cart amount; equality, hashing and the text form
 * all depend on that single int.
 */
package unnamed;

public final class InCartNotAvailable implements Availability {
    public final int inCartAmount;

    public InCartNotAvailable(int n) {
        this.inCartAmount = n;
    }

    /**
     * InCartNotAvailable(2) equals any other InCartNotAvailable(2), but not InCartNotAvailable(3)
     * or an Availability of another class.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InCartNotAvailable)) {
            return false;
        }
        InCartNotAvailable other = (InCartNotAvailable) object;
        if (this.inCartAmount != other.inCartAmount) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.inCartAmount);
    }

    @Override
    public final String toString() {
        return "InCartNotAvailable(inCartAmount=" + this.inCartAmount + ")";
    }
}
