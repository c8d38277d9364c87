/*
 * Pairs a call's result with an optional API error and an HTTP error code.
 */
package ru.talvira.app.model.api

data class Call<Type>(
    val result: Type,
    val error: ApiError?,
    val httpErrorCode: Int
)
