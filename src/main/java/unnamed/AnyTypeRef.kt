package unnamed

import com.google.gson.reflect.TypeToken

/**
 * A concrete subclass binding the TypeToken type argument to Any.
 */
class AnyTypeRef : TypeToken<Any>()
