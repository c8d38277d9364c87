/*
 * Gson TypeToken subclass capturing the generic type of a nullable Map<Any, Any>.
 */
package ru.talvira.app.utils

import com.google.gson.reflect.TypeToken

class StorableMapToken : TypeToken<Map<Any, Any>?>()
