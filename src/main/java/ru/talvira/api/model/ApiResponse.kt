/*
 * Carries a typed result together with an optional ApiError.
 */
package ru.talvira.api.model

data class ApiResponse<Type>(
    val result: Type,
    val error: ApiError?
)
