/*
 * Sealed event hierarchy whose only member is a singleton object.
 */
package zaltafen.sdk.app_token.utils.events

sealed interface AppTokenEventsInside {
    data object ServiceNotAvailable : AppTokenEventsInside
}
