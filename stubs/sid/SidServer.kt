// Stand-in for the SID sign-in service: an HTTP server on 127.0.0.1 with the authorize page
// (GET /oidc/authorize: the user is taken as agreeing at once; it redirects to redirect_uri with a
// one-time code and the state it was given) and the token exchange (POST /oidc/token: the code, with
// the PKCE verifier that matches its challenge, gives an access token in the shape of the SDK's
// ExchangeTokenResponse). Its state is the codes and tokens it gave out.
package stubs.sid

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SidServer(port: Int = 0) {

    private class Grant(
        val clientId: String?,
        val redirectUri: String,
        val nonce: String,
        val scope: String,
        val challenge: String?,
        val method: String,
    )

    private val grants = ConcurrentHashMap<String, Grant>()

    /** Access tokens given out, with the nonce of the sign-in they came from. */
    val tokens = ConcurrentHashMap<String, String>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/oidc/authorize") { authorize(it) }
        createContext("/oidc/token") { token(it) }
    }

    val port: Int get() = server.address.port

    /** The authorize address to give the app (the SDK takes scheme, host and path from it). */
    val authorizeUrl: String get() = "http://127.0.0.1:$port/oidc/authorize"

    /** The token address to give the app. */
    val tokenUrl: String get() = "http://127.0.0.1:$port/oidc/token"

    fun start(): SidServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun authorize(exchange: HttpExchange) {
        val q = params(exchange.requestURI.rawQuery)
        val redirectUri = q["redirect_uri"]
        val state = q["state"]
        val nonce = q["nonce"]
        if (redirectUri.isNullOrEmpty() || state.isNullOrEmpty() || nonce.isNullOrEmpty() || q["response_type"] != "code") {
            return send(exchange, 400, """{"error":"invalid_request"}""")
        }
        val code = UUID.randomUUID().toString()
        grants[code] = Grant(
            q["client_id"], redirectUri, nonce, q["scope"].orEmpty(),
            q["code_challenge"]?.takeIf { it.isNotEmpty() }, q["code_challenge_method"] ?: "plain"
        )
        val separator = if (redirectUri.contains('?')) "&" else "?"
        exchange.responseHeaders.add(
            "Location",
            redirectUri + separator + "code=" + URLEncoder.encode(code, "UTF-8") + "&state=" + URLEncoder.encode(state, "UTF-8")
        )
        send(exchange, 302, "")
    }

    private fun token(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return send(exchange, 405, """{"error":"invalid_request"}""")
        val form = params(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        // A code is good for one exchange only.
        val grant = form["code"]?.let { grants.remove(it) }
            ?: return send(exchange, 400, """{"error":"invalid_grant","error_description":"unknown code"}""")
        val verifier = form["code_verifier"]
        val proofOk = when {
            grant.challenge == null -> verifier == null
            verifier == null -> false
            grant.method == "S256" -> Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.ISO_8859_1))
            ) == grant.challenge
            else -> verifier == grant.challenge
        }
        if (form["grant_type"] != "authorization_code" || form["redirect_uri"] != grant.redirectUri ||
            (grant.clientId != null && form["client_id"] != grant.clientId) || !proofOk
        ) {
            return send(exchange, 400, """{"error":"invalid_grant","error_description":"the request does not match the code"}""")
        }
        val accessToken = UUID.randomUUID().toString()
        tokens[accessToken] = grant.nonce
        val scopes = grant.scope.split(' ').filter { it.isNotEmpty() }.joinToString(",") { """{"type":"$it"}""" }
        send(exchange, 200, """{"accessToken":"$accessToken","tokenType":"Bearer","expiresIn":3600,"scope":[$scopes]}""")
    }

    private fun params(query: String?): Map<String, String> =
        query.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        if (body.isNotEmpty()) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }
}
