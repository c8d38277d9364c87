/*
 * Code-entry screen on ACodeScreen for Screen.RegistrationCode that uses a YandexAuthViewModel and
 * reads a token, the phone and an optional target action from its arguments.
 */
package ru.talvira.app.screens.auth

import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.TargetAction
import unnamed.ArgumentDelegate
import unnamed.Screen
import unnamed.SimpleArgumentDelegate
import com.google.gson.reflect.TypeToken
import unnamed.YandexAuthViewModel

class AuthorizationYandexPhoneCodeScreen : ACodeScreen<YandexAuthViewModel>(Screen.RegistrationCode) {

    override val viewModel: YandexAuthViewModel by viewModels(factoryProducer = YandexAuthViewModel.Companion::Factory)

    private val yandexToken: String by SimpleArgumentDelegate(argumentsStore(), 7)
    override val phone: String by SimpleArgumentDelegate(argumentsStore(), 7)
    /**
     * Nullable, so the screen may be opened without a target action.
     */
    private val targetAction: TargetAction? by ArgumentDelegate(argumentsStore(), object : TypeToken<TargetAction>() {})
}
