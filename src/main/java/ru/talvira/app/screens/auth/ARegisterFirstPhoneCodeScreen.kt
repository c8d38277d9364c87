/*
 * Provides a phone-code registration screen whose phone number comes from a User in the screen
 * arguments, or is empty when that user has no phone.
 */
package ru.talvira.app.screens.auth

import ru.talvira.app.model.local.User
import unnamed.ArgumentDelegate
import unnamed.BundleProperty
import unnamed.RegisterCallConfirmationViewModel
import com.google.gson.reflect.TypeToken

abstract class ARegisterFirstPhoneCodeScreen<VM : RegisterCallConfirmationViewModel> :
    APhoneCodeScreen<VM>() {
    private var user: User by ArgumentDelegate(screenArgs(), PhoneUserTypeToken())
    private var sendPromo: Boolean by BundleProperty<Boolean>(screenArgs(), 0)

    final override val phoneNumber: String
        get() = user.phone.orEmpty()

    class PhoneUserTypeToken : TypeToken<User>()
}
