/*
 * Immutable holder for a list of rollout assignments. Its equality, hash and string form depend
 * only on that list.
 */
package unnamed;

import java.util.List;

public final class RolloutsState extends RolloutsStateBase {
    public final List rolloutAssignments;

    public RolloutsState(List rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsStateBase) {
            return this.rolloutAssignments.equals(((RolloutsState) ((RolloutsStateBase) o)).rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1, and 1 XOR 1000003 gives 1000002.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return BuilderUtils.formatValue(new StringBuilder("RolloutsState{rolloutAssignments="), this.rolloutAssignments, "}");
    }
}
