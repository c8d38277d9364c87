package unnamed

import com.google.gson.reflect.TypeToken as ddb

/**
 * Fixes ddb's type argument to AuthEventParams and adds no members.
 */
class ReferenceTypeToken : ddb<AuthEventParams>()
