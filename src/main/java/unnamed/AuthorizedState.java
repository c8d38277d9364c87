/*
 * Immutable user state for an authorized user, carrying whether products and pharmacies exist;
 * equality and hashing use both flags.
 */
package unnamed;

public final class AuthorizedState implements UserState {
    public final boolean hasProducts;
    public final boolean hasPharmacies;

    public AuthorizedState(boolean hasProducts, boolean hasPharmacies) {
        this.hasProducts = hasProducts;
        this.hasPharmacies = hasPharmacies;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorizedState)) {
            return false;
        }
        AuthorizedState other = (AuthorizedState) obj;
        if (this.hasProducts != other.hasProducts) {
            return false;
        }
        return this.hasPharmacies == other.hasPharmacies;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as 31 * h(products) + h(pharmacies), where Boolean.hashCode is 1231
        // for true and 1237 for false; true, false gives 38161 + 1237 = 39398.
        return (Boolean.hashCode(this.hasProducts) * 31) + Boolean.hashCode(this.hasPharmacies);
    }

    @Override
    public final String toString() {
        return "Authorized(hasProducts=" + this.hasProducts + ", hasPharmacies=" + this.hasPharmacies + ')';
    }
}
