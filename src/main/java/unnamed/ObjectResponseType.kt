package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Fixes Any as the type argument of TypeToken by subclassing.
 */
class ObjectResponseType : TypeToken<Any>()
