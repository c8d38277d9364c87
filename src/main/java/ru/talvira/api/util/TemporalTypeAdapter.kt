/*
 * Adapts a Temporal type to JSON strings using the given parse and format functions.
 */
package ru.talvira.api.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.temporal.Temporal

class TemporalTypeAdapter<T : Temporal>(
    private val parser: (String) -> T,
    private val formatter: (T) -> String
) : TypeAdapter<T>() {
    /**
     * Any parse failure yields null rather than an exception.
     */
    override fun read(reader: JsonReader) = runCatching { parser(reader.nextString()) }.getOrNull()
    override fun write(writer: JsonWriter, value: T) {
        writer.value(formatter(value))
    }
}
