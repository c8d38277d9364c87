/*
 * Gson TypeToken subclass capturing AuthEventParams as a reflectable type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class AuthEventParamsType : TypeToken<AuthEventParams>()
