package unnamed

import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes Any as the type argument of ddb by subclassing.
 */
class ObjectResponseType : ddb<Any>()
