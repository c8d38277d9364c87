// Stand-in for com.vk.id:vkid (not served by the registry): the sign-in callback and its parameters.
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)

    fun onFail(fail: VKIDAuthFail)
}

class VKIDAuthParams private constructor() {
    class Builder {
        fun build(): VKIDAuthParams = VKIDAuthParams()
    }
}
