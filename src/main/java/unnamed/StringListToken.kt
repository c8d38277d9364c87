/*
 * Gson type token that captures List<String> for generic deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String>>()
