/*
 * Captures Map<Any, Any> as a generic type for Gson to use.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<Any, Any>>()
