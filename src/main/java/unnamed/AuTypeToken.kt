/*
 * Gson type token that keeps the generic AuthEventParams type available at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class AuTypeToken : TypeToken<AuthEventParams>() {
}
