package sid.sdk.auth.repo

/**
 * Object storing SDK version information.
 * @property debugVersionName String - Version name of the application in debug mode.
 **/

object BuildConfigWrapper {
    /**
     * Returned by a getter over a literal, so callers always read the same value and cannot assign
     * it.
     */
    val versionSDK : String get() = "1.8.17"

    /**
     * Starts empty and can be reassigned by any caller.
     */
    var debugVersionName: String = ""
}
