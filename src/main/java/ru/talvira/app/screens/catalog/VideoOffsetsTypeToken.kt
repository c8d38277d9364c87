/*
 * Gson TypeToken that keeps the full HashMap<Int, Long> generic type, which a plain class literal
 * would erase.
 */
package ru.talvira.app.screens.catalog

import com.google.gson.reflect.TypeToken

import java.util.HashMap

internal class VideoOffsetsTypeToken : TypeToken<HashMap<Int, Long>>()
