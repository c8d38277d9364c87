/*
 * Serves one owner's member functions and properties from two lists held in lazy values from the
 * storage manager; each lookup filters the whole list by exact name, and no classifiers are
 * offered.
 */
package unnamed

class ClassMemberScope(
    storageManager: ContinuationUtils,
    private val ownerDescriptor: CartInteractor,
    private val includeStatic: Boolean
) : BaseMemberScope() {
    private val functionsCache = storageManager.createLazyValue { computeFunctions() }
    private val propertiesCache = storageManager.createLazyValue { computeProperties() }

    /**
     * Scans every cached function and keeps those whose name equals the requested one; no match
     * gives an empty collection.
     */
    override fun getContributedFunctions(name: ErrorClassName, location: LocationFilter): Collection<FunctionDescriptor> {
        return functionsCache()
            .filterTo(ArrayResult()) { it.name == name }
    }

    /**
     * Classifier lookups by any name always yield null.
     */
    override fun getContributedClassifier(name: ErrorClassName, location: LocationFilter): ClassifierDescriptor? {
        return null
    }

    override fun getContributedVariables(name: ErrorClassName, location: LocationFilter): Collection<PropertyDescriptor> {
        return propertiesCache()
            .filterTo(ArrayResult()) { it.name == name }
    }

    override fun getContributions(
        kindFilter: KindFilter,
        function: (ErrorClassName) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // Returns all cached functions followed by all cached properties.
        return functionsCache()
            .plus(propertiesCache())
    }

    private fun computeFunctions(): List<FunctionDescriptor> {
        TODO()
    }

    private fun computeProperties(): List<PropertyDescriptor> {
        TODO()
    }
}
