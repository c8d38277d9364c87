// Stand-in for the T-ID sign-in service: an HTTP server on 127.0.0.1 with the authorize page
// (GET /auth/authorize: the user is taken as agreeing at once; it redirects to redirect_uri with a
// one-time code) and the token exchange (POST /auth/token: the code with the PKCE verifier that
// matches its challenge gives an access token). Its state is the codes and tokens it gave out.
package stubs.tid

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class TidServer(port: Int = 0) {

    private class Grant(val clientId: String, val redirectUri: String, val challenge: String, val method: String)

    private val grants = ConcurrentHashMap<String, Grant>()

    /** Access tokens given out, with the client they were given to. */
    val tokens = ConcurrentHashMap<String, String>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/auth/authorize") { authorize(it) }
        createContext("/auth/token") { token(it) }
    }

    val port: Int get() = server.address.port

    /** The host to give the app (the system property talvira.tid.host). */
    val host: String get() = "http://127.0.0.1:$port/"

    fun start(): TidServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun authorize(exchange: HttpExchange) {
        val q = params(exchange.requestURI.rawQuery)
        val clientId = q["client_id"]
        val redirectUri = q["redirect_uri"]
        val challenge = q["code_challenge"]
        val method = q["code_challenge_method"] ?: "plain"
        if (clientId.isNullOrEmpty() || redirectUri.isNullOrEmpty() || challenge.isNullOrEmpty() || q["response_type"] != "code") {
            return send(exchange, 400, """{"error":"invalid_request"}""")
        }
        val code = UUID.randomUUID().toString()
        grants[code] = Grant(clientId, redirectUri, challenge, method)
        val separator = if (redirectUri.contains('?')) "&" else "?"
        exchange.responseHeaders.add("Location", redirectUri + separator + "code=" + URLEncoder.encode(code, "UTF-8"))
        send(exchange, 302, "")
    }

    private fun token(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return send(exchange, 405, """{"error":"invalid_request"}""")
        val form = params(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        // A code is good for one exchange only.
        val grant = form["code"]?.let { grants.remove(it) }
            ?: return send(exchange, 400, """{"error":"invalid_grant","error_description":"unknown code"}""")
        val verifier = form["code_verifier"].orEmpty()
        val proof = if (grant.method == "S256") {
            Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.ISO_8859_1))
            )
        } else verifier
        if (form["grant_type"] != "authorization_code" || form["client_id"] != grant.clientId ||
            form["redirect_uri"] != grant.redirectUri || proof != grant.challenge
        ) {
            return send(exchange, 400, """{"error":"invalid_grant","error_description":"the request does not match the code"}""")
        }
        val accessToken = UUID.randomUUID().toString()
        tokens[accessToken] = grant.clientId
        send(
            exchange, 200,
            """{"access_token":"$accessToken","token_type":"Bearer","expires_in":3600,"refresh_token":"${UUID.randomUUID()}"}"""
        )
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
