/*
 * Serializes a sealed hierarchy through Gson by wrapping each leaf value with a label derived from
 * its simple name. The constructor walks the hierarchy once and indexes every named non-sealed
 * leaf by its label. create() then returns an adapter that writes through each leaf's own Gson
 * delegate adapter and reads by looking up the label. Write failures are logged and reported
 * instead of thrown, while read failures throw JsonParseException.
 */
package ru.talvira.app.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.sentry.SentryLevel
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.reflect.KClass

/**
 * Gson adapter factory for sealed hierarchies: each value is stored as
 * `{"type": <subclass label>, "data": <subclass json>}`.
 */
class SealedTypeAdapterFactory<T : Any>(
    private val sealedClass: KClass<T>
) : TypeAdapterFactory {

    private val sealedName: String
    private val sealedPath: String
    /**
     * Computed as the normalized qualified name with the normalized simple name cut from its end,
     * or empty when it doesn't end with it: for a.b.DialogParams that is _dialog_params cut from
     * a.b._dialog_params, leaving a.b. as the result.
     */
    private val nameSuffix: String
    /**
     * The lambda reads nameSuffix only when called, which happens in init after nameSuffix is
     * assigned. A leaf named General gets the label _general.
     */
    private val labelMapper: (String) -> String = { label -> suffix(label) }
    /**
     * Maps labels to leaf classes. If two leaves produce the same label, the one collected later
     * replaces the earlier.
     */
    private val subclassesByName: Map<String, KClass<out T>>

    init {
        require(sealedClass.isSealed) {
            "$sealedClass is not a sealed class"
        }
        val name = sealedClass.simpleName?.normalize()
        val path = sealedClass.qualifiedName?.normalize()
        requireNotNull(name) { "$sealedClass is nameless class" }
        requireNotNull(path) { "$sealedClass is nameless class" }

        sealedName = name
        sealedPath = path
        nameSuffix = sealedPath.suffixFor(sealedName)

        subclassesByName = buildMap<String, KClass<out T>> {
            collectSubclasses(sealedClass)
        }
    }

    /**
     * Recurses through nested sealed types so that only concrete leaves are registered. Anonymous
     * classes have no simple name and are skipped.
     */
    private fun MutableMap<String, KClass<out T>>.collectSubclasses(kClass: KClass<out T>) {
        if (kClass.isSealed) {
            kClass.sealedSubclasses.forEach { sub ->
                collectSubclasses(sub)
            }
        } else {
            kClass.simpleName?.let { put(labelMapper(it), kClass) }
        }
    }

    override fun <T1 : Any?> create(gson: Gson, type: TypeToken<T1>?): TypeAdapter<T1>? {
        if (type == null) return null
        if (subclassesByName.isEmpty() || subclassesByName.values.isEmpty()) return null
        // Declines any type that is neither a leaf nor assignable from one, so Gson asks other
        // factories for it.
        if (subclassesByName.none { type.rawType.isAssignableFrom(it.value.java) }) return null

        val delegateAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so each leaf gets the adapter Gson would
        // otherwise pick instead of recursing back here. Leaves whose adapter cannot be built are
        // left out.
        val allAdapters = buildMap<KClass<*>, TypeAdapter<*>> {
            subclassesByName.values.forEach { subclass ->
                runCatching {
                    put(subclass, gson.getDelegateAdapter(this@SealedTypeAdapterFactory, TypeToken.get(subclass.java)))
                }
            }
        }

        return object : TypeAdapter<T1>() {
            override fun write(out: JsonWriter, value: T1) {
                value ?: run {
                    out.nullValue()
                    return
                }
                try {
                    val subclass = value::class
                    @Suppress("UNCHECKED_CAST")
                    val adapter = allAdapters[subclass] as TypeAdapter<T1>
                    // asJsonObject throws unless the leaf serializes to a JSON object, which is
                    // also caught below.
                    val jsonData = adapter.toJsonTree(value).asJsonObject
                    val jsonSplitData = JsonObject().apply {
                        val name = subclass.simpleName ?: throw IllegalArgumentException("Nameless subclass $subclass")
                        add("type", JsonPrimitive(labelMapper(name)))
                        add("data", jsonData)
                    }
                    delegateAdapter.write(out, jsonSplitData)
                } catch (err: Exception) {
                    SentryLogcatAdapter.e("Serialization", "Failed to save object of type ${value::class}: $value", err)
                    reportWarningWithThrowable(err, "Failed to save object of type %s: %s", value::class, value)
                }
            }

            override fun read(`in`: JsonReader): T1? {
                val json = delegateAdapter.read(`in`)
                if (json is JsonNull) return null

                val label = ((json as? JsonObject)?.get("type") as? JsonPrimitive)?.asString ?: run {
                    val errorMessage = "cannot deserialize $sealedClass because it has not proper structure"
                    SentryLogcatAdapter.d("Serialization", errorMessage)
                    throw JsonParseException(errorMessage)
                }
                val subclass = subclassesByName[label] ?: run {
                    val errorMessage = "cannot find $label subclass of $sealedClass"
                    throw JsonParseException(errorMessage)
                }

                // Kotlin objects are returned as their single instance
                subclass.objectInstance?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it as T1
                }

                @Suppress("UNCHECKED_CAST")
                val adapter = allAdapters.getValue(subclass) as TypeAdapter<T1>
                return adapter.fromJsonTree((json as JsonObject).get("data"))
            }
        }
    }

    private fun suffix(label: String) = label.removePrefix(nameSuffix).normalize()
    private fun String.suffixFor(end: String) = takeIf { endsWith(end) }?.dropLast(end.length) ?: ""
    /**
     * Each run of capitals becomes an underscore plus the run in lower case, so XMLData gives
     * _xmldata.
     */
    private fun String.normalize() = replace(".", "").snakeCaseRegex.replace(this) { res -> "_" + res.value.lowercase() }
    private val String.snakeCaseRegex get() = Regex("([A-Z]+)")

    override fun toString(): String {
        return "Adapter factory for $sealedClass"
    }
}
