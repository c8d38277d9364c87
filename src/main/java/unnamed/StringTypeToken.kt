package unnamed

import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Subclassed so the String type argument is kept in the generic superclass for runtime lookup.
 */
class StringTypeToken : TypeReference<String>()
