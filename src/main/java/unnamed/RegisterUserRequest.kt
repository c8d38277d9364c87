/*
 * Registers a user through the auth.Register RPC call. It sends the SMS code, phone, name, city,
 * email and SMS consent flag, plus a profile map holding the marketing flag.
 */
package unnamed

import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.local.User

class RegisterUserRequest(
    @JvmField val user: User,
    @JvmField val api: ApiClient,
    @JvmField val smsCode: String,
    @JvmField val cityId: Long,
    @JvmField val infoSms: Boolean,
    @JvmField val marketingNotification: Boolean
) {

    suspend operator fun invoke(): ApiResult<*>? {
        var phone = user.phone
        val str = ""
        // A null phone, name or email is sent as an empty string; the phone also goes in as the
        // request identifier.
        if (phone == null) {
            phone = ""
        }
        val name = user.name ?: ""
        val email = user.email ?: str
        val response = api.rpcClient.call(
            arrayOf<RequestAttribute>(Identifier(phone)),
            ResponseParser(),
            "auth.Register",
            Pair("code", smsCode),
            Pair("phone", phone),
            Pair("name", name),
            Pair("cityId", cityId),
            Pair("email", email),
            Pair("sendInfoSms", infoSms),
            Pair("profile", mapOf(Pair("isMarketingNotificationEnabled", marketingNotification)))
        )
        // If the response carries string data, that data is handed to ApiClient.handleResult
        // before the response is returned; a null response yields null.
        if (response != null) {
            val data = response.data as String?
            if (data != null) {
                ApiClient.handleResult(api, data)
            }
            return response
        }
        return null
    }
}
