/*
 * A UI action for going back that carries a cancel reason. Equality and hashing depend only on
 * that reason, because the instant flag is fixed at true.
 */
package unnamed;

public final class GoBackAction implements UiAction {
    public final CancelReason backReason;

    public GoBackAction(CancelReason cancelReason) {
        this.backReason = cancelReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoBackAction)) {
            return false;
        }
        GoBackAction goBackAction = (GoBackAction) obj;
        // Reasons are compared by reference, so two actions are equal only when they hold the same
        // reason instance.
        if (this.backReason != goBackAction.backReason) {
            return false;
        }
        return true;
    }

    // The action is always instant.
    @Override
    public final int hashCode() {
        return this.backReason.hashCode() + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        CancelReason cancelReason = this.backReason;
        return "GoBack(instantly=true, backReason=" + cancelReason + ")";
    }
}
