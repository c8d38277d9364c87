package unnamed

/**
 * A concrete subclass binding the TypeReference type argument to Any.
 */
class AnyTypeRef : TypeReference<Any>()
