package unnamed;

import java.util.AbstractMap;

public final class MapMerger {

	/**
	 * Puts the entries of {@code second} into {@code first}, copying {@code first} first if it is not mutable.
	 * Returns {@code first} unchanged when {@code second} is empty.
	 */
	public static LiteMapField merge(Object first, Object second) {
		LiteMapField ats = (LiteMapField) first;
		AbstractMap other = (LiteMapField) second;
		if (!other.isEmpty()) {
			// When first is immutable, a copy is changed and returned, so always use the return
			// value.
			if (!ats.mutable) {
				ats = ats.mutableCopy();
			}
			ats.ensureMutable();
			if (!other.isEmpty()) {
				ats.putAll(other);
			}
		}
		return ats;
	}
}
