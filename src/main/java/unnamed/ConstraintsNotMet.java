/*
 * Failure value that carries an integer reason. Two instances are equal exactly when their reasons
 * match, and the reason itself is the hash code, so equal objects always hash alike.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintFailure {
    public final int reason;

    public ConstraintsNotMet(final int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ConstraintsNotMet && this.reason == ((ConstraintsNotMet) o).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason;
    }

    @Override
    public final String toString() {
        return CommonUtils3.appendIntAndChar(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
