/*
 * Gson type token that captures the Boolean type for argument deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class SuggestTodayOnlyToken : TypeToken<Boolean>()
