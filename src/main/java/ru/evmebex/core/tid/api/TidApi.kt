package ru.evmebex.core.tid.api

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import ru.evmebex.core.tid.error.TidErrorMessage
import ru.evmebex.core.tid.error.TidRequestException
import unnamed.TidTokenPayload

/**
 * T-ID's addresses: the authorize page the web view opens and the token exchange.
 */
internal object TidApi {

    /** The authorize page: an OAuth 2.0 code request with PKCE, answered in the redirect's query. */
    fun createAuthUrl(
        host: String,
        clientId: String,
        codeChallenge: String,
        codeChallengeMethod: String,
        redirectUri: String,
        phone: String?,
    ): String = Uri.parse(host)
        .buildUpon()
        .path("auth/authorize")
        .appendQueryParameter("client_id", clientId)
        .appendQueryParameter("code_challenge", codeChallenge)
        .appendQueryParameter("code_challenge_method", codeChallengeMethod)
        .appendQueryParameter("redirect_uri", redirectUri)
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("response_mode", "query")
        .apply { if (phone != null) appendQueryParameter("phone", phone) }
        .build()
        .toString()

    /** A page T-ID's own pages link to; the web view opens it as it is. */
    fun createWebUrl(url: String): String = url

    /**
     * Exchanges the redirect's code for the tokens (the verifier proves this app asked for it).
     * Blocking: call off the main thread.
     */
    fun getToken(host: String, clientId: String, code: String, codeVerifier: String, redirectUri: String): TidTokenPayload {
        val form = listOf(
            "grant_type" to "authorization_code",
            "client_id" to clientId,
            "code" to code,
            "code_verifier" to codeVerifier,
            "redirect_uri" to redirectUri,
        ).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        try {
            val connection = URL(Uri.parse(host).buildUpon().path("auth/token").build().toString())
                .openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            val status = connection.responseCode
            val body = (if (status in 200..299) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            val json = JSONObject(body.ifEmpty { "{}" })
            if (status !in 200..299) {
                val message = json.optString("error_description", json.optString("error"))
                throw TidRequestException(IllegalStateException("HTTP $status"), message, TidErrorMessage(message, status))
            }
            return TidTokenPayload(
                accessToken = json.getString("access_token"),
                expiresIn = json.getInt("expires_in"),
                idToken = json.optString("id_token").takeIf { it.isNotEmpty() },
                refreshToken = json.optString("refresh_token").takeIf { it.isNotEmpty() },
            )
        } catch (e: TidRequestException) {
            throw e
        } catch (e: Exception) {
            throw TidRequestException(e)
        }
    }
}
