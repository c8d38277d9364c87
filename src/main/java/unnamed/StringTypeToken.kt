package unnamed

/**
 * Subclassed so the String type argument is kept in the generic superclass for runtime lookup.
 */
class StringTypeToken : TypeReference<String>()
