package ru.talvira.app.utils.auth

/**
 * One outside sign-in service as the authorization screens offer it.
 */
interface AuthLogic {
    /** Starts the service's own sign-in (its app or page). */
    fun launchAuth()

    /** False when the app settings switch the service off. */
    fun isAvailable(): Boolean
}
