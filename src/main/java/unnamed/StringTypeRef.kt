package unnamed

/**
 * A concrete subclass binding the TypeReference type argument to String.
 */
class StringTypeRef : TypeReference<String>()
