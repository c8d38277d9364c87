/*
 * Pairs a Long id with a title; equality compares both.
 */
package ru.talvira.api.model

data class ApiEntity(
    val id: Long,
    val title: String,
)
