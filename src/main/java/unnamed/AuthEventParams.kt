package unnamed

/**
 * Where a sign-in was asked for; the sign-in screens report their events with it.
 */
data class AuthEventParams @JvmOverloads constructor(val destination: Destination? = null)
