package unnamed

import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiProfileRegister
import ru.talvira.app.api.ApiClient

// kind 0 logs in with a Tinkoff access token, any other value with a VK ID token.
internal suspend fun loginCoroutine2(
    kind: Int,
    apiClient: ApiClient,
    token: String,
    profile: ApiProfileRegister,
    cityId: Long,
): Any? {
    val response: ApiResponseWrapper? = apiClient.cacheStore.executeRequest(
        arrayOf<RequestOption>(),
        if (kind == 0) LoginByJwtResponseType() else LoginByVkIdType(),
        if (kind == 0) "auth.LoginByTinkoffAccessToken" else "auth.LoginByVkIDToken",
        "cityId" to cityId,
        "profile" to profile,
        "token" to token,
    )
    // A null wrapper or null result skips clearing local data; the whole wrapper is returned
    // either way.
    if (response != null) {
        // Both login kinds are read as ApiLoginByJWTResponse, so any other result class fails this
        // cast.
        val apiResponse = response.result as ApiLoginByJWTResponse?
        if (apiResponse != null) {
            val apiKey = apiResponse.apiKey
            apiClient.clearLocalData(apiKey)
        }
    }
    return response
}
