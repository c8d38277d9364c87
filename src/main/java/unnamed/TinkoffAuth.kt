package unnamed

import android.content.Context

/**
 * One T-ID sign-in: the app's context, the T-ID host the web view opens and the service's
 * addresses ([authConfig]).
 */
class TinkoffAuth(
    @JvmField val context: Context,
    @JvmField val host: String,
    val authConfig: AuthConfig,
)
