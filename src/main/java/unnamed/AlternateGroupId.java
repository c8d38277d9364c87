/*
 * A map key that wraps an int group id; two keys are equal when their ids match, and the id itself
 * serves as the hash.
 */
package unnamed;

public final class AlternateGroupId implements TrackGroupKey {
    public final int groupId;

    public AlternateGroupId(int i) {
        this.groupId = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlternateGroupId)) {
            return false;
        }
        AlternateGroupId alternateGroupId = (AlternateGroupId) o;
        return this.groupId == alternateGroupId.groupId;
    }

    @Override
    public final int hashCode() {
        // The raw id is the hash, which is consistent with equals since both use only groupId.
        return this.groupId;
    }

    @Override
    public final String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
