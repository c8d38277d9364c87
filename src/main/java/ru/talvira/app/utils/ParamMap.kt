package ru.talvira.app.utils

/**
 * JSON-RPC params in the order given; a later pair with the same name replaces an earlier one.
 */
fun Array<out Pair<String, *>>.toParamMap(): Map<String, Any?> = associate { it.first to it.second }
