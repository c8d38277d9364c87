/*
 * Gson type token keeping the full generic type of the cart product list.
 */
package ru.talvira.app.screens.delivery

import ru.talvira.app.logic.navigation.TargetScreen
import com.google.gson.reflect.TypeToken

class CartInfoToken: TypeToken<List<TargetScreen.Delivery.DeliveryProduct>>()
