/*
 * Register-first code screen that uses an OrderTargetActionScreen view model and restores a target
 * action from its arguments.
 */
package ru.talvira.app.screens.auth

import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.TargetAction
import unnamed.ArgumentDelegate
import unnamed.OrderTargetActionScreen
import com.google.gson.reflect.TypeToken

class AuthorizedTargetActionRegisterCodeScreen : ARegisterFirstCodeScreen<OrderTargetActionScreen>() {

    override val viewModel: OrderTargetActionScreen by viewModels(factoryProducer = OrderTargetActionScreen.Companion::Factory)

    /**
     * Declared non-null, unlike the nullable target action on the Yandex code screen.
     */
    private val targetAction: TargetAction by ArgumentDelegate(argumentsStore(), object : TypeToken<TargetAction>() {})
}
