/*
 * Captures the generic List<AddressModel> type for Gson, because a plain class literal loses the
 * element type to erasure.
 */
package ru.cyrafen.talvira.model

import com.google.gson.reflect.TypeToken

class SearchAddressHistoryToken internal constructor() : TypeToken<List<AddressModel>>()
