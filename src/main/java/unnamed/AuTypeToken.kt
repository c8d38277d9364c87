package unnamed

/**
 * This type token is for arguments holding AuthEventParams.
 */
class AuTypeToken : ArgumentTypeToken<AuthEventParams>() {
}
