/*
 * Sealed event hierarchy whose only member is a singleton object.
 */
package zaltafen.sdk.auth.utils.events

sealed interface AuthEvents {
    data object WebViewReject : AuthEvents
}
