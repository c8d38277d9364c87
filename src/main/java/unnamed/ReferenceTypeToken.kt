package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to AuthEventParams and adds no members.
 */
class ReferenceTypeToken : TypeToken<AuthEventParams>()
