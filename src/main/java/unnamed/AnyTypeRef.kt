package unnamed

import com.google.gson.reflect.TypeToken as TypeReference

/**
 * A concrete subclass binding the TypeReference type argument to Any.
 */
class AnyTypeRef : TypeReference<Any>()
