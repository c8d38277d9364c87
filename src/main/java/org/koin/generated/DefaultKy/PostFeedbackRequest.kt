/*
 * Sends the request string as a POST body, with headers from the session snapshot and the given
 * url, and suspends until an ElkResponseCallback resumes it. An IOException thrown while starting
 * the call resumes it with a ResultCode instead.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import unnamed.e29
import unnamed.fg9
import unnamed.u49
import unnamed.vd9
import unnamed.w49
import unnamed.yd9

internal suspend fun ElkDataSyncer.sendFeedback(
    request: String,
    url: String?,
): Any? = coroutineScope {
    // Both api and sessionProvider are cast to concrete types, so any other implementation throws
    // ClassCastException here.
    val sync = api as ElkApiClient
    val config = sync.apiConfig
    val body = StringBody(request, null)
    val builder = vd9()
    builder.setRequestBody(HttpMethod.POST, body)
    val locStateStore = sync.sessionProvider as UiStateStore
    val snapshot = locStateStore.snapshot
    // A missing ELK header map adds no headers rather than failing.
    val headers = snapshot.prefs.network.headersELK ?: emptyMap()
    headers.forEach { (k, v) -> builder.c(k, v) }
    // A null url is passed on as an empty string.
    builder.e(url.orEmpty())
    val requestSync = yd9(builder)
    val transport = config.transport
    suspendCoroutine<Any?> { cont ->
        val code = u49(0)
        code.a = -1
        val response = w49(0)
        try {
            val client = (transport.engine as HttpEngine).client
            e29(client, requestSync, false).e(ElkResponseCallback(cont, code, response))
        } catch (e: IOException) {
            // A null exception message is replaced with fixed text, so ResultCode always gets a
            // non-null message.
            cont.resume(ResultCode(e.message ?: "Error message was empty", code.a, null))
        } finally {
            // Closes the body of the response held in the shared reference, if any.
            (response.a as fg9?)?.g?.close()
        }
    }
}
