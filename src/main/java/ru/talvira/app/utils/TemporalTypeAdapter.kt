/*
 * Gson adapter that reads and writes java.time Temporal values as JSON strings through the
 * supplied parse and format functions.
 */
package ru.talvira.app.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.temporal.Temporal

class TemporalTypeAdapter<T: Temporal>(
    read: (String) -> T,
    write: (T) -> String
): TypeAdapter<T>() {

    private val reader = read
    private val writer = write

    // Values that cannot be parsed are read as null
    override fun read(input: JsonReader): T? = runCatching {
        reader(input.nextString())
    }.getOrNull()

    /**
     * Formats the value with the supplied writer and emits the result as a JSON string.
     */
    override fun write(output: JsonWriter, value: T) {
        output.value(writer(value))
    }
}
