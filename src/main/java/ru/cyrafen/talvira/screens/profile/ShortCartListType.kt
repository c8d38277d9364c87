/*
 * Gson type token that keeps the full List<ShortCart> type for deserialization.
 */
package ru.cyrafen.talvira.screens.profile

import com.google.gson.reflect.TypeToken
import ru.cyrafen.talvira.model.ShortCart

class ShortCartListType : TypeToken<List<ShortCart>>()
