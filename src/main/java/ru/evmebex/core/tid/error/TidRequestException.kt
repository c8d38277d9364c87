/*
 * An exception that wraps a cause, with an optional message and TidErrorMessage details.
 */
package ru.evmebex.core.tid.error

class TidRequestException(
    private val reason: Throwable,
    override val message: String? = null,
    private val errorMessage: TidErrorMessage? = null,
): Exception(message, reason)
