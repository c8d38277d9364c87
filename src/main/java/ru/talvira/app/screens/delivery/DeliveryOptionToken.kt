/*
 * Gson type token capturing ApiDeliveryOption for typed argument delegates.
 */
package ru.talvira.app.screens.delivery

import ru.talvira.api.model.ApiDeliveryOption
import com.google.gson.reflect.TypeToken

class DeliveryOptionToken: TypeToken<ApiDeliveryOption>()
