// Stand-in for com.vk.id:vkid (VK ID sign-in, not served by the registry). There is no VK ID service behind it:
// every sign-in ends as cancelled through the callback, so nobody gets signed in.
package com.vk.id

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams
import kotlinx.coroutines.launch

class VKID private constructor() {
    /** Signs in with VK ID: no service is present, so the callback hears that the sign-in was cancelled. */
    fun authorize(lifecycleOwner: LifecycleOwner, authCallback: VKIDAuthCallback, params: VKIDAuthParams) {
        lifecycleOwner.lifecycleScope.launch { authCallback.onFail(VKIDAuthFail.Canceled()) }
    }

    companion object {
        @JvmStatic
        val instance: VKID by lazy { VKID() }
    }
}

/** A token VK ID hands out after a sign-in. */
class AccessToken(val token: String)

sealed class VKIDAuthFail {
    class Canceled : VKIDAuthFail()
}
