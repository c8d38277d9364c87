package unnamed

import com.google.gson.reflect.TypeToken

/**
 * The subclass fixes AuthToken as the type argument of TypeToken.
 */
class AuthTokenTypeToken : TypeToken<AuthToken>()
