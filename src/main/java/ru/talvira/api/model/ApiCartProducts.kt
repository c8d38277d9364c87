/*
 * Splits cart products into an available list and a separately typed disabled list.
 */
package ru.talvira.api.model

data class ApiCartProducts(
    val available: List<ApiCartProduct>,
    val disabled: List<ApiCartDisabledProduct>
)
