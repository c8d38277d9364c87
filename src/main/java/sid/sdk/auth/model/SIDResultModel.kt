/*
 * Mutable holder for an authorization result; every field is nullable and defaults to null,
 * meaning not reported.
 */
package sid.sdk.auth.model

data class SIDResultModel(var isSuccess: Boolean? = null,
                             var state: String? = null,
                             var nonce: String? = null,
                             var authCode: String? = null,
                             var errorDescription: String? = null,
                             var errorCode: String? = null)
