/*
 * Holds one instruction entry as alias, key and value strings.
 */
package ru.talvira.app.model.api

data class ApiInstructionField(
    val alias: String,
    val key: String,
    val value: String,
)
