package unnamed

import com.google.gson.reflect.TypeToken as ddb

/**
 * The subclass fixes AuthToken as the type argument of ddb.
 */
class AuthTokenTypeToken : ddb<AuthToken>()
