package ru.talvira.app.screens.delivery

import ru.talvira.api.model.ApiDeliveryOption
import unnamed.ArgumentTypeHolder

/**
 * Typed argument key for the chosen delivery option.
 */
class DeliveryOptionToken: ArgumentTypeHolder<ApiDeliveryOption>()
