/*
 * Immutable value holder that pairs a map of members with two flags and gives them value
 * semantics. Equality, hashing and the text form all use all three fields, so two instances are
 * equal only when the maps are equal and both flags match.
 */
package unnamed;

import java.util.HashMap;

public final class FakeOverrideMembers {
    public final boolean containsInheritedStatics;
    public final boolean containsPackagePrivate;
    public final HashMap members;

    public FakeOverrideMembers(HashMap hashMap, boolean z, boolean z2) {
        this.members = hashMap;
        this.containsInheritedStatics = z;
        this.containsPackagePrivate = z2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FakeOverrideMembers) {
                FakeOverrideMembers other = (FakeOverrideMembers) obj;
                if (this.members.equals(other.members) && this.containsInheritedStatics == other.containsInheritedStatics && this.containsPackagePrivate == other.containsPackagePrivate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The map hash is multiplied by 31 and passed with the inherited-statics flag to
        // EncodingErrors.hashCombineBoolean, and the package-private flag's hash is added to that
        // result. This keeps every field that equals compares in the hash.
        return Boolean.hashCode(this.containsPackagePrivate) + EncodingErrors.hashCombineBoolean(this.members.hashCode() * 31, this.containsInheritedStatics, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FakeOverrideMembers(members=");
        sb.append(this.members);
        sb.append(", containsInheritedStatics=");
        sb.append(this.containsInheritedStatics);
        sb.append(", containsPackagePrivate=");
        // The package-private flag and the closing parenthesis are appended by the helper, which
        // returns the finished string.
        return EncodingErrors.appendBooleanAndChar(sb, this.containsPackagePrivate, ')');
    }
}
