/*
 * Gson type token for a runtime-visible List<Any> with untyped elements.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectListType : TypeToken<List<Any>>()
