/*
 * Gson type token capturing TargetScreen.Delivery.Params for typed argument delegates.
 */
package ru.talvira.app.screens.delivery

import ru.talvira.app.logic.navigation.TargetScreen
import com.google.gson.reflect.TypeToken

class DeliveryParamsToken: TypeToken<TargetScreen.Delivery.Params>()
