package unnamed

import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes ddb's type argument to Any and adds no members.
 */
class ObjectTypeToken2 : ddb<Any>()
