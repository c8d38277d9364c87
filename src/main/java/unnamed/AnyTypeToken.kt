/*
 * Subclasses gson's TypeToken for Any so its generic type is kept at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>() {}
