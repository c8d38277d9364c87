/*
 * Runs one of two authentication requests through the API cache store, chosen by kind. On a
 * non-null response it clears local data keyed by the response result before returning the
 * response.
 */
package unnamed

import ru.talvira.app.api.ApiClient

class AuthSuspendLambda(private val kind: Int, private val api: ApiClient, private val phone: String, private val credential: String) {
    suspend operator fun invoke(): ApiResponseWrapper? {
        // Kind 0 sends "auth.Login" with the credential as password; any other kind sends
        // "auth.CheckCode" with it as the code.
        val res: ApiResponseWrapper? = if (kind == 0) {
            api.cacheStore.executeRequest(
                arrayOf(IdentifierOption(phone)), 
                LoginResponseType(),
                "auth.Login", 
                arrayOf("phone" to phone, "password" to credential)
            )
        } else {
            api.cacheStore.executeRequest(
                arrayOf(IdentifierOption(phone)), 
                CheckCodeResponseType(),
                "auth.CheckCode", 
                arrayOf("phone" to phone, "code" to credential)
            )
        }
        if (res == null) return null
        // The cast requires the result to be a String or null.
        val cartId = res.result as String?
        if (cartId != null) {
            api.clearLocalData(cartId)
        }
        return res
    }
}
