package unnamed

/**
 * The part of the sign-in flow an auth event belongs to; value is the event label.
 */
enum class AuthSection(val value: String) {
    SignIn("signIn"),
    SignUp("signUp"),
    Recovery("recovery")
}
