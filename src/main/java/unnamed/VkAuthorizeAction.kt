/*
 * Starts VK ID authorization with phone and email scopes and hands the result to an
 * AuthResultCallback built around the auth presenter.
 */
package unnamed

import com.vk.id.VKID
import com.vk.id.auth.VKIDAuthParams

class VkAuthorizeAction(private val authPresenter: AuthPresenter) {

    suspend operator fun invoke() {
        val vKID = VKID.instance
        val awaitResult = AuthResultCallback(authPresenter)
        val vKIDAuthParams = VKIDAuthParams.Builder().apply {
            scopes = setOf("phone", "email")
        }.build()
        vKID.authorize(awaitResult, vKIDAuthParams)
    }
}
