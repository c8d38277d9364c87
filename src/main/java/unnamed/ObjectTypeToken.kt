/*
 * Keeps the nullable AuthEventParams type so Gson can use it at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<AuthEventParams?>()
