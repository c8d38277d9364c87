package ru.talvira.app.screens.delivery

import ru.talvira.app.logic.navigation.TargetScreen
import com.google.gson.reflect.TypeToken as ArgumentTypeHolder

/**
 * Typed argument key for the list of delivery products.
 */
class CartInfoToken: ArgumentTypeHolder<List<TargetScreen.Delivery.DeliveryProduct>>()
