/*
 * Immutable map point for one pharmacy, equal to another only when the id and both exact
 * coordinates match.
 */
package unnamed;

public final class PharmacyPoint
{
    public final double latitude;
    public final long pharmacyId;
    public final double longitude;
    
    public PharmacyPoint(final double latitude, final double longitude, final long pharmacyId) {
        super();
        this.pharmacyId = pharmacyId;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PharmacyPoint)) {
            return false;
        }
        final PharmacyPoint pharmacyPoint = (PharmacyPoint)o;
        // Double.compare treats NaN as equal to NaN but 0.0 and -0.0 as different, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return this.pharmacyId == pharmacyPoint.pharmacyId && Double.compare(this.latitude, pharmacyPoint.latitude) == 0 && Double.compare(this.longitude, pharmacyPoint.longitude) == 0;
    }
    
    @Override
    public final int hashCode() {
        // Computes (idHash*31 + latHash)*31 + lonHash over the same three fields equals compares,
        // so equal points share a hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) + Long.hashCode(this.pharmacyId) * 31) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder buildWithLong = new StringBuilder("PharmacyPoint(pharmacyId=").append(this.pharmacyId).append(", latitude=");
        buildWithLong.append(this.latitude);
        buildWithLong.append(", longitude=");
        buildWithLong.append(this.longitude);
        buildWithLong.append(")");
        return buildWithLong.toString();
    }
}
