/*
 * Describes a dialog by name with optional named arguments. Simple holds only the name and becomes
 * General once with() gets any pair. General keeps an immutable map and is extended by copying.
 * collectParams merges stored and call-time pairs, and call-time values win on equal keys.
 */
package ru.talvira.app.utils

sealed interface DialogParams : EventActionParams {
    val dialogName: String
    fun with(vararg params: Pair<String, Any?>): DialogParams

    data class Simple(override val dialogName: String) : DialogParams {
        override fun with(vararg params: Pair<String, Any?>): DialogParams {
            // A key repeated among the pairs keeps its last value, as toMap does, so ("a" to 1,
            // "a" to 2) stores a=2.
            return if (params.isEmpty()) this else General(dialogName, params.toMap())
        }
        override fun collectParams(vararg params: Pair<String, Any?>): Map<String, Any?> {
            return if (params.isEmpty()) emptyMap() else params.toMap()
        }
    }

    data class General(
        override val dialogName: String,
        val dialogParams: Map<String, Any?>
    ) : DialogParams {
        override fun with(vararg params: Pair<String, Any?>): General {
            return when {
                params.isEmpty() -> this
                dialogParams.isEmpty() -> copy(dialogParams = params.toMap())
                else -> copy(dialogParams = dialogParams + params)
            }
        }

        /**
         * Returns the stored map itself when no pairs are given. Otherwise it builds a new map
         * with params put last, so stored {a=1} plus (a to 2, b to 3) gives {a=2, b=3}.
         */
        override fun collectParams(vararg params: Pair<String, Any?>): Map<String, Any?> {
            return when {
                dialogParams.isEmpty() && params.isEmpty() -> emptyMap()
                params.isEmpty() -> dialogParams
                else -> HashMap<String, Any?>().apply {
                    putAll(dialogParams)
                    putAll(params)
                }
            }
        }
    }

    companion object
}
