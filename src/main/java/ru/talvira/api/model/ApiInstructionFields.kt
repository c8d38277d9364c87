/*
 * Pairs a list of order strings with the instruction field entries; neither list is nullable.
 */
package ru.talvira.api.model

data class ApiInstructionFields(
    val order: List<String>,
    val results: List<ApiInstructionField>,
)
