/*
 * Builds a JSON-RPC 2.0 request whose id defaults to a new random UUID for each instance.
 */
package ru.talvira.api.model

import java.util.UUID

data class ApiRequest(
    val jsonrpc: String = "2.0",
    val id: String = UUID.randomUUID().toString(),
    val method: String,
    val params: Map<String, Any?>
)
