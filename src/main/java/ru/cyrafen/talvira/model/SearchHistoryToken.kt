/*
 * Captures List<String> as a Gson type token, so the element type survives erasure.
 */
package ru.cyrafen.talvira.model

import com.google.gson.reflect.TypeToken

class SearchHistoryToken internal constructor() : TypeToken<List<String>>()
