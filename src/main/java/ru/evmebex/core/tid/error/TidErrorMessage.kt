/*
 * Holds a nullable error text and an integer error type.
 */
package ru.evmebex.core.tid.error

class TidErrorMessage(
    private val message: String?,
    private val errorType: Int,
)
