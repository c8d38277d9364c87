/*
 * Creates view models by looking up the initializer registered for the requested class and running
 * its creator with the supplied extras.
 */
package unnamed

class InitializerViewModelFactory(vararg initializers: ViewModelInitializer) : ViewModelProviderFactory {
    val initializers = initializers

    override fun create(modelClass: Class<*>, extras: ArgumentReader): ViewModelBase? {
        val candidate = modelClass.kotlin
        // Matching is by exact KClass, not subtype, and if several initializers share a class the
        // first one in the array wins.
        val initializer = initializers.find { it.clazz == candidate }
        val model = initializer?.creator?.invoke(extras)
        if (model != null) return model
        // Reached when no initializer matches or its creator returned null.
        throwIllegalArgumentValue("No initializer set for given class ${candidate.qualifiedName}")
        return null
    }
}
