/*
 * A Gson TypeToken that carries the full TargetScreen.Payment.Params type; PaymentErrorScreen
 * passes it to its argument delegate to decode its parameters.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.logic.navigation.TargetScreen
import com.google.gson.reflect.TypeToken

class PaymentParamsType : TypeToken<TargetScreen.Payment.Params>()
