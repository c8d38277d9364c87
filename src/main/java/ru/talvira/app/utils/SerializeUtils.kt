/*
 * Stores objects in a Bundle as JSON strings and reads them back through one shared Gson. That
 * Gson extends baseGson with SealedTypeAdapterFactory registrations for the listed sealed types,
 * and argumentsGson hands out the same instance so every caller uses matching adapters.
 */
package ru.talvira.app.utils

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.talvira.api.util.baseGson
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.PriceInfo

private val gson: Gson = baseGson()
    .newBuilder()
    .registerTypeAdapterFactory(SealedTypeAdapterFactory(TargetAction::class))
    .registerTypeAdapterFactory(SealedTypeAdapterFactory(TargetDialog::class))
    .registerTypeAdapterFactory(SealedTypeAdapterFactory(TargetScreen::class))
    .registerTypeAdapterFactory(SealedTypeAdapterFactory(TargetScreen.ProductDetails.Target::class))
    .registerTypeAdapterFactory(SealedTypeAdapterFactory(TargetScreen.Chat.Params::class))
    .registerTypeAdapterFactory(SealedTypeAdapterFactory(TargetScreen.Gallery.Element::class))
    .registerTypeAdapterFactory(SealedTypeAdapterFactory(PriceInfo::class))
    .registerTypeAdapterFactory(SealedTypeAdapterFactory(ScreenParams::class))
    .create()

/** The same gson for Java callers (BundleFieldUtils' fields and saved state). */
fun argumentsGson(): Gson = gson

/**
 * Yields null when the key is missing, holds null, or the JSON fails to parse, since runCatching
 * swallows the error.
 */
fun <T : Any> Bundle.getObjectFromBundle(name: String, typeToken: TypeToken<T>): T? {
    return getString(name)
        ?.let { runCatching { gson.fromJson(it, typeToken) } }
        ?.getOrNull()
}

fun <T : Any> Bundle.getObjectFromBundleByClass(name: String, type: Class<T>): T? {
    return getString(name)
        ?.let { runCatching { gson.fromJson(it, type) } }
        ?.getOrNull()
}

/**
 * A null value stores a null string, overwriting any earlier entry, so later reads return null.
 */
fun Bundle.putObjectToBundle(name: String, value: Any?) {
    if (value == null) {
        putString(name, null)
        return
    }
    putString(name, gson.toJson(value))
}
