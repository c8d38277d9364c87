/*
 * JSON-RPC request envelope; the id default runs per construction, so each request gets a new
 * random UUID.
 */
package ru.talvira.app.model.api

import java.util.UUID

data class ApiRequest(
    val jsonrpc: String = "2.0",
    val id: String = UUID.randomUUID().toString(),
    val method: String,
    val params: Map<String, Any>,
)
