/*
 * Holds one shared lenient Gson, which skips transient fields and any field that
 * FieldExclusionStrategy rejects, and one kotlinx Json that writes default values; each getter
 * returns the same instance on every call.
 */
package org.koin.generated.DefaultKy

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import kotlinx.serialization.json.Json

object JsonSettings {
    private val gson: Gson = GsonBuilder().apply {
        setLenient()

        // Skip transient fields
        excludeFieldsWithModifiers(Modifier.TRANSIENT)

        // The same strategy applies to serialization and deserialization
        setExclusionStrategies(FieldExclusionStrategy())
    }.create()
    
    private val jsonConfig: Json = Json {
        // Properties that still hold their default values are written out anyway, so encoded
        // output always contains them.
        encodeDefaults = true
    }

    fun getGsonInstance(): Gson {
        return gson
    }
    
    fun getJsonConfigInstance(): Json {
        return jsonConfig
    }
}
