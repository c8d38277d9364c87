/*
 * Sends one RPC call per invocation over OkHttp and turns the reply into a Call holding result,
 * error and HTTP status. callRpc builds a JSON POST, then adds headers in this order: fixed
 * platform, device and version headers, headers driven by the passed options, and finally the
 * session token. It picks a client with longer timeouts when LongRequest is passed, runs the
 * request synchronously and parses the body with the caller's TypeToken. Exceptions thrown while
 * executing are logged and turned into a null return instead of propagating. The companion's
 * applyHeaders puts the same fixed headers on a plain HttpURLConnection.
 */
package ru.talvira.app.api

import com.google.gson.reflect.TypeToken
import io.sentry.android.core.SentryLogcatAdapter
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.talvira.api.Transport
import ru.talvira.api.TransportOption
import ru.talvira.api.model.ApiRequest
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.Call
import ru.talvira.api.util.GSON
import ru.talvira.app.storage.AppContext
import ru.talvira.app.storage.LocalData
import ru.talvira.app.utils.toParamMap

abstract class TalviraRPCTransport(
    /**
     * Адрес API.
     */
    private val endpoint: String,

    /**
     * HTTP-клиент для обращения к API.
     */
    private val client: OkHttpClient,

    private val appContext: AppContext
) : Transport {

    override fun callRpc(
        options: Array<out TransportOption>,
        outType: TypeToken<*>,
        rpcMethodName : String,
        vararg params: Pair<String, *>
    ): Call<*>? {
        // The method name goes both into the query string here and into the JSON body below.
        val uri = "$endpoint?method=$rpcMethodName"
        val requestBuilder = Request.Builder().url(uri)
        val reqBody = GSON.toJson(
            ApiRequest(
                method = rpcMethodName,
                params = params.toParamMap()
            )
        )
        requestBuilder.post(reqBody.toRequestBody(JSON))
        requestBuilder.addHeader("Platform", "Android")
        // The device header is the install UUID kept in appContext, so it stays the same across
        // calls.
        requestBuilder.addHeader("X-Device-ID", appContext.installUUID)
        requestBuilder.addHeader("Version", "2.8.137")
        // Only Signature and RequestOption are acted on; any other option type matches no branch
        // and adds nothing.
        options.forEach {
            when (it) {
                is Signature -> {
                    // The signature is computed from the method name and the secret key only, not
                    // from the request body.
                    requestBuilder.addHeader("Signature", it.sign(rpcMethodName, appContext.secretKey))
                }
                is RequestOption -> {
                    // A GAID header is sent only when this option is passed and a non-blank
                    // advertising id is known.
                    if (it == RequestOption.GAIDHeader && appContext.googleAdvertisingId.isNotBlank()) {
                        requestBuilder.addHeader("GAID", appContext.googleAdvertisingId)
                    }
                }
            }
        }
        // Calls made while the session token is blank go out without the Authorization2 header.
        val sessionToken = appContext.sessionToken
        if (sessionToken.isNotBlank()) {
            requestBuilder.addHeader("Authorization2", sessionToken)
        }
        val request = requestBuilder.build()
        return try {
            // newBuilder shares the base client's connection pool and dispatcher but raises the
            // read and write timeouts to two minutes; the connect timeout is unchanged.
            val callClient = if (options.contains(RequestOption.LongRequest)) {
                client.newBuilder()
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .build()
            } else {
                client
            }
            // execute blocks the calling thread until the response arrives, so callRpc must be
            // called off the main thread.
            val response = callClient.newCall(request).execute()
            response.use { resp ->
                // An unreadable body still yields a call result carrying the HTTP code
                val apiResponse = runCatching {
                    // outType must describe an ApiResponse; a null body, bad JSON or a
                    // non-ApiResponse result throws and is caught by runCatching.
                    GSON.fromJson(InputStreamReader(resp.body!!.byteStream(), Charsets.UTF_8), outType.getType()) as ApiResponse<*>?
                }.getOrElse {
                    SentryLogcatAdapter.w("API", "Failed to read response", it)
                    null
                }
                // When parsing failed, result and error are both null but the HTTP status code is
                // still reported.
                Call(apiResponse?.result, apiResponse?.error, resp.code)
            }
        } catch (e: Exception) {
            // A null return means the request could not be executed, which differs from a Call
            // whose result is empty.
            SentryLogcatAdapter.w("API", "Exception while executing $uri", e)
            null
        }
    }

    companion object {
        private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()

        /**
         * Sets only the three fixed headers; unlike callRpc it adds no signature, GAID or session
         * token.
         */
        fun applyHeaders(urlConnection: HttpURLConnection, appContext: LocalData) {
            urlConnection.setRequestProperty("Platform", "Android")
            urlConnection.setRequestProperty("X-Device-ID", appContext.installUUID)
            urlConnection.setRequestProperty("Version", "2.8.137")
        }

        private val nonRetryableMethods = setOf (
            "profile.Get",
            "orders.Create"
        )

    }
}
