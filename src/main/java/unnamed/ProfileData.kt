package unnamed

/**
 * The signed-in user's profile as the profile form shows it; [passwordNotSet] is true while the
 * account has no password.
 */
data class ProfileData(val name: String, val phone: String, val email: String, val passwordNotSet: Boolean)
