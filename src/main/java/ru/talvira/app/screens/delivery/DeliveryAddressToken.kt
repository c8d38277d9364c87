package ru.talvira.app.screens.delivery

import ru.talvira.api.model.ApiDeliveryAddress
import com.google.gson.reflect.TypeToken as ArgumentTypeHolder

/**
 * Typed argument key for the chosen delivery address.
 */
class DeliveryAddressToken: ArgumentTypeHolder<ApiDeliveryAddress>()
