/*
 * Callback interface for gathering the supertypes of a class and registering binary classes, plus
 * a shared default factory constant.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemCollector {
    public static final TypedSerializer DEFAULT_FACTORY = new TypedSerializer(24);

    void collectSupertypes(ClassDescriptor klass, ArrayList superTypes);

    void register(ReflectOwner binaryClass);
}
