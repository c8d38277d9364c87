package unnamed

import com.google.gson.reflect.TypeToken as ddb

/**
 * Type token whose captured type argument is Any.
 */
class AnyTypeToken : ddb<Any>() {}
