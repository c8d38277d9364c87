/*
 * Wraps a result of any type with a nullable error.
 */
package ru.talvira.app.model.api

data class ApiResponse<Type>(
    val result: Type,
    val error: ApiError?
)
