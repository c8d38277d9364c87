package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.TransportOption
import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiProfileRegister
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.Call
import ru.talvira.app.api.ApiClient

// kind 0 logs in with a Tinkoff access token, any other value with a VK ID token.
internal suspend fun loginCoroutine2(
    kind: Int,
    apiClient: ApiClient,
    token: String,
    profile: ApiProfileRegister,
    cityId: Long,
): Call<ApiLoginByJWTResponse>? {
    val response: Call<ApiLoginByJWTResponse>? = apiClient.post(
        if (kind == 0) "auth.LoginByTinkoffAccessToken" else "auth.LoginByVkIDToken",
        object : TypeToken<ApiResponse<ApiLoginByJWTResponse>>() {},
        arrayOf(
            "cityId" to cityId,
            "profile" to profile,
            "token" to token,
        ),
        arrayOf<TransportOption>()
    )
    // A null wrapper or null result skips clearing local data; the whole wrapper is returned
    // either way.
    if (response != null) {
        // Both login kinds are read as ApiLoginByJWTResponse.
        val apiResponse = response.result
        if (apiResponse != null) {
            val apiKey = apiResponse.apiKey
            apiClient.clearLocalData(apiKey)
        }
    }
    return response
}
