/*
 * Wraps two RPC calls on ApiClient: createReminder posts a reminder as one formData map, and
 * loginByYandex logs in with an access token, then hands the returned apiKey to applyApiKey.
 */
package unnamed

import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiProfileRegister
import ru.talvira.api.model.ApiReminderNotification
import ru.talvira.api.model.ApiValue
import ru.talvira.app.api.ApiClient

suspend fun ApiClient.createReminder(
        lockId: Long,
        medicationRule: ApiValue,
        frequency: Int,
        scheduleSpread: ApiReminderNotification?,
        duration: Int?,
        start: String,
        schedule: List<String>,
): ApiResponse2<*>? {
        // The "frequency" field comes from schedule.size, so a two-entry schedule sends 2, while
        // the frequency argument goes out as "scheduleUsage" and lockId as "productId".
        return rpc.call(
                emptyArray(),
                ReminderAddBody(),
                "reminders.Add",
                "formData" to mapOf(
                        "duration" to duration,
                        "frequency" to schedule.size,
                        "medicationRule" to medicationRule.value,
                        "notificationSettings" to scheduleSpread,
                        "productId" to lockId,
                        "schedule" to schedule,
                        "scheduleUsage" to frequency,
                        "startAt" to start
                )
        )
}

suspend fun ApiClient.loginByYandex(
        yandexAccessToken: String,
        cityId: Long,
        deviceId: String?,
        phone: String?,
        profileRegister: ApiProfileRegister?
): ApiResponse2<ApiLoginByJWTResponse>? {
        // deviceId is sent under "code"; a null call result returns null before any key is
        // applied.
        val response = rpc.call(
                emptyArray(),
                LoginByYandexBody(),
                "auth.LoginByYandexAccessToken",
                "cityId" to cityId,
                "profile" to profileRegister,
                "phone" to phone,
                "code" to deviceId,
                "token" to yandexAccessToken,
        ) ?: return null
        val login = response.result
        // The key is applied only when the response carries a result; the response is returned
        // either way.
        if (login != null) {
                applyApiKey(login.apiKey)
        }
        return response
}
