/*
 * Captures DeliveryAddress as a Gson type token; only code in this module can construct it.
 */
package ru.cyrafen.talvira.model

import com.google.gson.reflect.TypeToken

class DeliveryAddressToken internal constructor() : TypeToken<DeliveryAddress>()
