/*
 * Pairs a partType with a value; equality compares both strings.
 */
package ru.talvira.api.model

data class ApiProductTitlePart(
     val partType: String,
     val value: String
 )
