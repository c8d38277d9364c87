package sid.sdk.auth.utils.events

import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.utils.events.SIDEvents
import unnamed.EventMarker

/**
 * An interface representing external events that may occur within the application.
 * All events implement the SIDEvents interface.
 * **/
sealed interface AuthEvents : SIDEvents {
    /**
     * Both fields have defaults, so WebViewError() carries no link and a false null-URI flag.
     */
    data class WebViewError(val errorLink: String? = null, val uriIsNull: Boolean = false) : AuthEvents
    @EventMarker
    data object WebViewReject : AuthEvents
    data object WebAuthReject : AuthEvents
    data object ReLoginStatusReject : AuthEvents
    /**
     * Besides the result, the receiver gets a callback that takes a URL string.
     */
    data class ReLoginStatus(val result: SIDResultModel, val continueAppToWeb: (url: String) -> Unit) : AuthEvents
    data object ReLoginIsLite : AuthEvents
}
