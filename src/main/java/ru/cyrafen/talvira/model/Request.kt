/*
 * Wraps request parameters in a map with string keys and values of any type.
 */
package ru.cyrafen.talvira.model

data class Request(
    val params: Map<String, Any>
)
