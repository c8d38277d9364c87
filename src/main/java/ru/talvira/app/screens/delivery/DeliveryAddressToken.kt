/*
 * Gson type token capturing ApiDeliveryAddress for typed argument delegates.
 */
package ru.talvira.app.screens.delivery

import ru.talvira.api.model.ApiDeliveryAddress
import com.google.gson.reflect.TypeToken

class DeliveryAddressToken: TypeToken<ApiDeliveryAddress>()
