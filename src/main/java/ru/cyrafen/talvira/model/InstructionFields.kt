/*
 * findByKey returns the first matching result's value, or null if none matches.
 */
package ru.cyrafen.talvira.model

data class InstructionFields(
	val order: List<String>,
	val results: List<KeyValue>
) {
	fun findByKey(key: String): String? = results.find { it -> it.key == key }?.value
}
