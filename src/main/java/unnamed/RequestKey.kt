/*
 * Value key whose equality compares all five request fields, authToken included.
 */
package unnamed

data class RequestKey(
        val host: String,
        val path: String,
        val method: String,
        val authToken: String?,
        val params: Params
)
