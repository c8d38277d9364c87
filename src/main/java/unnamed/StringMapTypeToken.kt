/*
 * Captures the type Map<String, String> for Gson through a TypeToken subclass.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, @JvmWildcard String>>()
