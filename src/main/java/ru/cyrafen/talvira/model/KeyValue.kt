/*
 * A string key paired with a string value, as InstructionFields results hold.
 */
package ru.cyrafen.talvira.model

data class KeyValue(
	val key: String,
	val value: String
)
