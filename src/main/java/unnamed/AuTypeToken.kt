package unnamed

import com.google.gson.reflect.TypeToken as ArgumentTypeToken

/**
 * This type token is for arguments holding AuthEventParams.
 */
class AuTypeToken : ArgumentTypeToken<AuthEventParams>() {
}
