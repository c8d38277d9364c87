/*
 * Holds the server-provided experiment options that match known Name keys, and reads their string
 * variants as typed values. from() filters a server list down to the Names in the companion
 * experiments list and builds a map keyed by Name. get and valueOf then look entries up by that
 * key, and each Name carries the parser that turns a variant string into its type. experiments()
 * reports the matched experiments that are not finished as state objects.
 */
package ru.talvira.app.model.storable

import android.util.Log
import ru.talvira.api.model.ApiExperiment
import ru.talvira.app.storage.AppFeatures.ExperimentInfo as ExperimentState

data class TestConfig private constructor(
    private val config: Map<Name<*>, ApiExperiment>
) {
    fun experiments(): List<ExperimentState> {
        // Walks the companion experiments list in its own order, skips Names with no stored entry
        // and entries marked finished, and keeps the name and variant of the rest.
        return experiments.mapNotNull(config::get).filterNot(ApiExperiment::isFinished)
            .map { ExperimentState(it.name, it.variant) }
    }

    operator fun get(name: Name<*>): ApiExperiment? {
        return config[name]
    }

    /** The stored variant of [name] as its value, or null. */
    fun <T> valueOf(name: Name<T>): T? = config[name]?.let { name.valueOf(it.variant) }

    fun isExperimentSet() = config.isNotEmpty()

    override fun toString(): String {
        // Each entry renders as the name, an optional (experiment) marker, = and the value, joined
        // by spaces; entries are comma-joined inside brackets after the Values: prefix.
        return "Values: " + config.map { (key, value) ->
            listOfNotNull(
                key.name,
                when (key in experiments) {
                    true -> "(experiment)"
                    false -> null
                },
                "=",
                value.toString()
            ).joinToString(" ")
        }.joinToString(", ", "[", "]")
    }

    /** Обвёртка для интерпретации варианта значения конкретного эксперимента. */
    interface Name<T> {
        val name: String
        /** Преобразует строковое значение в [T]. */
        fun valueOf(stringValue: String): T
        /** Возвращает установленное значение или null. */
        fun getIfSet(config: List<ApiExperiment>): T?
        /** Показывает, включен ли эксперимент. */
        fun isEnabled(config: List<ApiExperiment>): Boolean

        /**
         * Стандартная обвёртка, используемая при нормальной работе.
         */
        data class SimpleName<T>(
            override val name: String, private val stringParser: (String) -> T
        ) : Name<T> {

            override fun valueOf(stringValue: String) = stringParser(stringValue)

            override fun getIfSet(config: List<ApiExperiment>): T? {
                // Only the first option with a matching name is parsed, so later duplicates are
                // ignored, and the parser may still return null.
                return config.firstOrNull { it.name == name }?.let { stringParser(it.variant) }
            }

            /** По умолчанию, включен. */
            override fun isEnabled(config: List<ApiExperiment>): Boolean = true

            override fun toString(): String = "Option [$name]"
        }

        /**
         * Обвёртка для тестирования с выключаемой конфигурацией.
         */
        data class SwitchableName<T>(
            override val name: String, private val stringParser: (String) -> T,
            private val enabled: Boolean = true
        ) : Name<T> {

            override fun valueOf(stringValue: String) = stringParser(stringValue)

            override fun getIfSet(config: List<ApiExperiment>): T? {
                return config.firstOrNull { it.name == name }?.let { stringParser(it.variant) }
            }

            /**
             * Returns the flag fixed at construction; the config argument is not consulted.
             */
            override fun isEnabled(config: List<ApiExperiment>): Boolean = enabled

            override fun toString(): String = "Option [$name]"
        }

        companion object {
            /**
             * Input is trimmed and lowercased first, so " Yes " yields true; any token outside
             * both lists yields null rather than false.
             */
            val MapRedesign: Name<Boolean?> = Name.SimpleName("mapRedesign") {
                when (it.trim().lowercase()) {
                    "1", "t", "y", "b", "on", "yes", "true" -> true
                    "0", "f", "n", "a", "no", "off", "false" -> false
                    else -> null
                }
            }
            /**
             * Reuses the MapRedesign parser, so it accepts the same tokens.
             */
            val newListingDesign: Name<Boolean?> = SimpleName("newListingDesign", MapRedesign::valueOf)
            val cartScreenV2: Name<Boolean?> = SimpleName("cartScreenV2", MapRedesign::valueOf)
            /**
             * "3" parses to 3, while "3.5" or "abc" give null.
             */
            val catalogSpanCount: Name<Long?> = SimpleName("catalogSpanCount", String::toLongOrNull)
            val quickActions: Name<Boolean?> = SimpleName("quickActions", MapRedesign::valueOf)
            val promoBannerBlock: Name<Boolean?> = SimpleName("promoBannerBlock", MapRedesign::valueOf)
        }
    }

    companion object {
        const val TAG = "TalviraConfig"

        val experiments: List<Name<*>> = listOf()

        val DEFAULT = TestConfig(config = emptyMap())

        fun from(config: List<ApiExperiment>?): TestConfig {
            // A null or empty list falls to the else branch and yields an empty config.
            if (config?.isNotEmpty() == true) {
                Log.v(TAG, "Loaded experiments from server: $config")
                val index = experiments.associateBy {
                    it.name
                }
                // Server options whose name matches no known Name are dropped; if two options
                // share a name, toMap keeps the later one.
                return TestConfig(config.mapNotNull { option ->
                    index[option.name]?.let { it to option }
                }.toMap().also {
                    Log.v(TAG, "Active experiments: ${it.values}")
                })
            } else {
                Log.v(TAG, "No experiments from server")
                return TestConfig(emptyMap())
            }
        }
    }
}
