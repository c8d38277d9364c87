/*
 * Describes a loading failure by a single integer resource id; two instances are equal exactly
 * when their ids match, and the hash is taken from the same id.
 */
package unnamed;

public final class ErrorState implements LoadState {
    public final int errorResId;

    public ErrorState(int errorResId) {
        this.errorResId = errorResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return this.errorResId == ((ErrorState) obj).errorResId;
    }

    @Override
    public final int hashCode() {
        // Hashing only the id keeps hashCode consistent with equals.
        return Integer.hashCode(this.errorResId);
    }

    @Override
    public final String toString() {
        return "Error(errorResId=" + this.errorResId + ")";
    }
}
