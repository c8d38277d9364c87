package ru.talvira.app.screens.delivery

import ru.talvira.api.model.ApiDeliveryAddress
import unnamed.ArgumentTypeHolder

/**
 * Typed argument key for the chosen delivery address.
 */
class DeliveryAddressToken: ArgumentTypeHolder<ApiDeliveryAddress>()
