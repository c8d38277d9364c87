/*
 * Gson TypeToken subclass exposing the Type of Any as a reusable token.
 */
package ru.talvira.app.utils

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
