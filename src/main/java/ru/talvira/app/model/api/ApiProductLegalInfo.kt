/*
 * Carries three strings for a product: entity, website and token.
 */
package ru.talvira.app.model.api

data class ApiProductLegalInfo(
    val entity: String,
    val website: String,
    val token: String
)
