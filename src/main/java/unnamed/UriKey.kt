/*
 * Pairs a Uri with a flag; keys match only when class, Uri and flag all match, and the hash is the
 * Uri's hash times 31 plus the flag's hash.
 */
package unnamed

import android.net.Uri

class UriKey(
    val uri: Uri,
    val flag: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UriKey
        return uri == other.uri && flag == other.flag
    }

    override fun hashCode(): Int = uri.hashCode() * 31 + flag.hashCode()
}
