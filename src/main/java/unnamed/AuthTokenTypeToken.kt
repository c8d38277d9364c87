package unnamed

/**
 * The subclass fixes AuthToken as the type argument of ddb.
 */
class AuthTokenTypeToken : ddb<AuthToken>()
