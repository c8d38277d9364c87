// Stand-in for com.vk.id:vkid (not served by the registry): the sign-in callback and its parameters.
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)

    fun onAuthCode(data: AuthCodeData, isCompletion: Boolean) {}

    fun onFail(fail: VKIDAuthFail)
}

class AuthCodeData(val code: String, val deviceId: String)

class VKIDAuthParams private constructor(val scopes: Set<String>) {
    class Builder {
        var scopes: Set<String> = emptySet()

        fun build(): VKIDAuthParams = VKIDAuthParams(scopes)
    }
}
