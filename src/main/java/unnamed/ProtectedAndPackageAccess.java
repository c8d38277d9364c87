/*
 * Singleton access category ranked against other categories: itself compares equal, the internal
 * category is incomparable, package and private rank below it, and every other category ranks
 * above. Its successor is the protected category.
 */
package unnamed;

public final class ProtectedAndPackageAccess extends ConfigCategory {
    public static final ProtectedAndPackageAccess PROTECTED_AND_PACKAGE = new ProtectedAndPackageAccess("protected_and_package", true);

    // null when the two cannot be compared
    @Override
    public final Integer compareAccess(ConfigCategory other) {
        if (this == other) {
            return 0;
        } else {
            if (other == InternalCategory.INTERNAL) {
                return null;
            }
            IndexMap typeMap = TypeIndexMap.typeMap;
            // For example, compareAccess(AccessLevelPrivate.INSTANCE) yields 1, while any category
            // not matched above yields -1.
            if (other == AccessLevelPackage.INSTANCE || other == AccessLevelPrivate.INSTANCE) {
                return 1;
            }
            return -1;
        }

    }

    @Override
    public final String getName() {
        return "protected/*protected and package*/";
    }

    @Override
    public final ConfigCategory getNext() {
        return ProtectedVisibility.PROTECTED;
    }

    public ProtectedAndPackageAccess(String name, boolean isPublic) {
        super(name, isPublic);
    }
}
