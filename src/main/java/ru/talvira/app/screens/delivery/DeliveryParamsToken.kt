package ru.talvira.app.screens.delivery

import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ArgumentTypeHolder

/**
 * Typed argument key for the delivery target parameters.
 */
class DeliveryParamsToken: ArgumentTypeHolder<TargetScreen.Delivery.Params>()
