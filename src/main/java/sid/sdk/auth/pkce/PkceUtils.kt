/*
 * Static helpers that create a random code verifier and derive its SHA-256 challenge, both encoded
 * as URL-safe Base64 without padding or line breaks.
 */
package sid.sdk.auth.pkce

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

abstract class PkceUtils {
    companion object {
        fun getChallengeMethod(): String {
            return "S256"
        }

        //Code challenge создается путем хеширования кода верификации
        fun computeChallenge(codeVerifier: String): String {
            val md: MessageDigest = try {
                MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                //SHA-256 недоступен — возвращаем верификатор без изменений
                return codeVerifier
            }

            try {
                // Each character becomes one byte before hashing; the digest is 32 bytes, so the
                // challenge comes out 43 characters long.
                val bytes = codeVerifier.toByteArray(charset("ISO_8859_1"))
                md.update(bytes)
            } catch (e: UnsupportedEncodingException) {
                throw IllegalStateException("ISO-8859-1 encoding not supported", e)
            }

            val digest: ByteArray = md.digest()
            return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        /**
         * The caller supplies the random source, and nothing is kept between calls.
         */
        fun generateVerifier(entropySource: SecureRandom): String {
            // Base64 turns 32 bytes into ceil(32·8/6) = 43 characters once padding is dropped, so
            // the verifier length is fixed.
            val codeVerifier = ByteArray(32) // около 43 символов
            entropySource.nextBytes(codeVerifier)

            return Base64.encodeToString(
                codeVerifier,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        }
    }
}
