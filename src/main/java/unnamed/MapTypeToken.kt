package unnamed

import com.google.gson.reflect.TypeToken as ddb

/**
 * This subclass fixes the type argument Map<Any, Any> so it survives erasure.
 */
class MapTypeToken : ddb<Map<Any, Any>>()
