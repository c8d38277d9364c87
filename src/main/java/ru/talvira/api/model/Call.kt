/*
 * Carries a nullable result, a nullable error and an HTTP status code.
 */
package ru.talvira.api.model

data class Call<Type>(
    val result: Type?,
    val error: ApiError?,
    val httpErrorCode: Int
)
