/*
 * Singleton that returns a fixed version name string and integer version code.
 */
package zaltafen.sdk.auth.repo

object BuildConfigWrapper {
    private var buildInfo: String = ""

    val versionName get() = "4.2.3"

    const val versionCode: Int = 8
}
