package ru.talvira.app.screens.delivery

import ru.talvira.api.model.ApiDeliveryOption
import com.google.gson.reflect.TypeToken as ArgumentTypeHolder

/**
 * Typed argument key for the chosen delivery option.
 */
class DeliveryOptionToken: ArgumentTypeHolder<ApiDeliveryOption>()
