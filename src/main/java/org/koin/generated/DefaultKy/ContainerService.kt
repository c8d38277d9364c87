package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.global.models.OIDCParams

/**
 * The app-token service behind SID.AppToken (LinkLauncher.appTokenManager). Initialized once a
 * token check has reported a valid token.
 */
class ContainerService(
    @JvmField val tokenChecker: AppTokenChecker,
    @JvmField val tokenHandler: ResponseHandler,
) {
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    fun updateAppTokenInternal(oidcParams: OIDCParams) {
        tokenChecker.dispatchers.scope().launch { setAppTokenInformation(tokenHandler, oidcParams) }
    }
}

/** Reports the result of tokenChecker.checkAppToken back to its manager. */
class AppTokenCheckCallback(private val manager: ContainerService) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) = manager.setInitialized(valid)
}
