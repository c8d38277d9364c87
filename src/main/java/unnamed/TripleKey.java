/*
 * Serves as a value key made of three strings. equals compares all three null-safely and requires
 * the exact same class.
 */
package unnamed;

import java.util.Objects;

public final class TripleKey {
    public final String first;
    public final String second;
    public final String third;

    public TripleKey(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TripleKey.class != obj.getClass()) {
            return false;
        }
        TripleKey tripleKey = (TripleKey) obj;
        return Objects.equals(this.first, tripleKey.first) && Objects.equals(this.second, tripleKey.second) && Objects.equals(this.third, tripleKey.third);
    }

    @Override
    public final int hashCode() {
        // The hash is (hash(first) * 31 + hash(second)) * 31 + hash(third), where a null second or
        // third counts as 0. For example, first "a" (hash 97) with the other two null gives 97 *
        // 31 * 31 = 93217.
        int iHashCode = this.first.hashCode() * 31;
        String str = this.second;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.third;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }
}
