/*
 * Describes a screen by ScreenId with optional named arguments, following the same Simple and
 * General split as DialogParams. Simple becomes General when with() receives pairs, and General
 * extends its immutable map by copying. collectParams returns the stored map when no extra pairs
 * are given, and otherwise a new map in which call-time pairs override stored ones.
 */
package ru.talvira.app.utils

import unnamed.ScreenId

sealed interface ScreenParams : EventActionParams {
    val screen: ScreenId
    fun with(vararg params: Pair<String, Any?>): ScreenParams

    data class Simple(
        override val screen: ScreenId
    ) : ScreenParams {
        override fun with(vararg params: Pair<String, Any?>): ScreenParams {
            return if (params.isEmpty()) this else General(screen, *params)
        }
        override fun collectParams(vararg params: Pair<String, Any?>): Map<String, Any?> {
            return if (params.isEmpty()) emptyMap() else params.toMap()
        }
    }

    data class General(
        override val screen: ScreenId,
        val screenParams: Map<String, Any?>
    ) : ScreenParams {
        /**
         * Lets callers build General straight from pairs, which is how Simple.with turns into
         * General.
         */
        constructor(screen: ScreenId, vararg screenParams: Pair<String, Any?>)
            : this(screen, screenParams.toMap())

        override fun with(vararg params: Pair<String, Any?>): General {
            // Map plus builds a new map, so this instance stays unchanged, and the new pairs
            // replace old values for equal keys.
            return if (params.isEmpty()) this else copy(screenParams = screenParams + params)
        }

        override fun collectParams(vararg params: Pair<String, Any?>): Map<String, Any?> {
            return when {
                screenParams.isEmpty() && params.isEmpty() -> emptyMap()
                params.isEmpty() -> screenParams
                else -> HashMap<String, Any?>().apply {
                    putAll(screenParams)
                    putAll(params)
                }
            }
        }
    }
}
