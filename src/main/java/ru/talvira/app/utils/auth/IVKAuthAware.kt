/*
 * Handles VK ID login: an external control hands Impl either an access token or a failure. A token
 * is exchanged for an app session over RPC on the screen's coroutine scope. Both paths end in
 * finish, which records the outcome with authorize and then runs the success callback or shows an
 * error notification. finish always calls onComplete afterwards.
 */
package ru.talvira.app.utils.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Event

interface IVKAuthAware {

    /**
     * Outcome passed to finish; Canceled and Failed show different error notifications.
     */
    enum class Status {
        Success,
        Canceled,
        Failed
    }

    interface VKAuth : AuthLogic {
        fun onAccessToken(accessToken: AccessToken)

        fun onFail(fail: VKIDAuthFail)
    }

    class Impl(
        screen: AppScreen<*>,
        private val onLoginSuccess: () -> Unit,
        private val onComplete: () -> Unit,
    ) : AnAuthLogic(screen, Event.AuthType.VK_ID), VKAuth {

        /**
         * Always throws: VK ID login starts elsewhere and enters only through onAccessToken or
         * onFail.
         */
        override fun launchAuth() {
            throw RuntimeException("Use OneTap control to auth via VK ID")
        }

        override fun isAvailable() = !App.appContext.appSettings.auth.vkDisabled

        override fun onAccessToken(accessToken: AccessToken) {
            screen.launchScope().launch {
                // Login succeeds only when the RPC result carries a non-null apiKey; a null
                // response or result counts as failure.
                val loginResponse = App.rpc.loginByJwt(accessToken.token)
                val response = loginResponse?.result
                val success = response?.apiKey != null

                authorize(success)

                // If the scope was cancelled during the RPC, finish is skipped, so onComplete is
                // not called.
                if (!isActive) return@launch

                if (!success) {
                    finish(Status.Failed)
                } else {
                    finish(Status.Success)
                }
            }
        }

        fun finish(status: Status) {
            try {
                authorize(status == Status.Success)
                when (status) {
                    Status.Success -> {
                        onLoginSuccess()
                    }

                    Status.Canceled -> screen.showErrorNotification(
                        R.string.U
                    )

                    Status.Failed -> screen.showErrorNotification()
                }
            } finally {
                onComplete()
            }
        }

        override fun onFail(fail: VKIDAuthFail) {
            screen.launchScope().launch {
                when (fail) {
                    is VKIDAuthFail.Canceled -> {
                        finish(Status.Canceled)
                    }

                    else -> {
                        finish(Status.Failed)
                    }
                }
            }
        }
    }
}
