/*
 * Value type with no fields: every instance equals every other, all share one constant hash code,
 * and each prints the same fixed option values.
 */
package unnamed;

public final class AppUpdateOptions2 {

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // There is no state to compare, so any instance of this class counts as equal.
        if (o instanceof AppUpdateOptions2) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -721381028;
    }

    @Override
    public final String toString() {
        return "AppUpdateOptions{appUpdateType=0, allowAssetPackDeletion=false}";
    }
}
