// Stand-in for com.vk.id:vkid (VK ID sign-in, not served by the registry). There is no VK ID service behind it:
// every sign-in ends as cancelled through the callback, so nobody gets signed in. The app's code after a
// successful sign-in is driven through the same callback types (VKIDAuthCallback.onAuth with an AccessToken).
package com.vk.id

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams
import kotlinx.coroutines.launch

class VKID private constructor() {
    /** Signs in with VK ID: no service is present, so the callback hears that the sign-in was cancelled. */
    suspend fun authorize(authCallback: VKIDAuthCallback, params: VKIDAuthParams) {
        authCallback.onFail(VKIDAuthFail.Canceled("VK ID is not available"))
    }

    fun authorize(lifecycleOwner: LifecycleOwner, authCallback: VKIDAuthCallback, params: VKIDAuthParams) {
        lifecycleOwner.lifecycleScope.launch { authorize(authCallback, params) }
    }

    companion object {
        @JvmStatic
        val instance: VKID by lazy { VKID() }
    }
}

/** A token VK ID hands out after a sign-in. */
class AccessToken(val token: String, val userID: Long, val expireTime: Long, val userData: VKIDUser)

class VKIDUser(val firstName: String, val lastName: String, val phone: String? = null, val email: String? = null)

sealed class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)
}
