/*
 * Turns any value into a string-keyed map by converting it to JSON and back.
 */
package ru.talvira.app.utils

import com.google.gson.reflect.TypeToken
import ru.talvira.api.util.gson

fun Any?.asMap(): Map<String, Any>? = gson().fromJson(
        gson().toJson(this),
        object : TypeToken<Map<String, Any?>>() {}.type
) as Map<String, Any>?
