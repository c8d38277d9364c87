/*
 * Pairs each MIME type constant with its string; JSON is the only one.
 */
package zaltafen.sdk.global.network.models

internal enum class MimeType(val mimeType: String) {
    APPLICATION_JSON("application/json")
}
