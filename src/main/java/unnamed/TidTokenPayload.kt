/*
 * Holds token fields, where the ID and refresh tokens may be null.
 */
package unnamed

data class TidTokenPayload(
    val accessToken: String,
    val expiresIn: Int,
    val idToken: String?,
    val refreshToken: String?,
)
