/*
 * Gson TypeToken subclass that captures String as the target type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
