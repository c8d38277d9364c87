/*
 * Typed set identified by a UUID; it only forwards the id, descriptor and member set to
 * BaseTypedSet.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class UuidTypedSet extends BaseTypedSet {
    public UuidTypedSet(UUID uuid, TypeDescriptor typeDescriptor, Set set) {
        super(uuid, typeDescriptor, set);
    }
}
