/*
 * One instruction entry made of three non-null strings: alias, key and value.
 */
package ru.talvira.api.model

data class ApiInstructionField(
    val alias: String,
    val key: String,
    val value: String,
)
