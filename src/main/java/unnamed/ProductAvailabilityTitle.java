/*
 * Value object holding a pharmacy count; equality, hashing and the text form all depend on that
 * count alone.
 */
package unnamed;

public final class ProductAvailabilityTitle implements AvailableInfo {
    public final int pharmacyCount;

    public ProductAvailabilityTitle(int pharmacyCount) {
        this.pharmacyCount = pharmacyCount;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another ProductAvailabilityTitle with the same count; since the class
            // is final, no subclass instance can match.
            return (obj instanceof ProductAvailabilityTitle) && this.pharmacyCount == ((ProductAvailabilityTitle) obj).pharmacyCount;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.pharmacyCount);
    }

    public final String toString() {
        return StringFormatter.format(this.pharmacyCount, "ProductDetails_AvailabilityTitle(pharmacyCount=", ")");
    }
}
