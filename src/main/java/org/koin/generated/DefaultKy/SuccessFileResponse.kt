/*
 * Carries a response code and an untyped body, as an OpenBase constructed with 0.
 */
package org.koin.generated.DefaultKy

data class SuccessFileResponse(
    val code: Int,
    val body: Any?
) : OpenBase(0)
