/*
 * Provides a code screen for registration that takes its phone number from a User stored in the
 * screen arguments, with a promo flag under key 1.
 */
package ru.talvira.app.screens.auth

import ru.talvira.app.model.local.User
import unnamed.ArgumentDelegate
import unnamed.BundleProperty
import unnamed.CallViewModel
import unnamed.ScreenId
import com.google.gson.reflect.TypeToken

abstract class ARegisterFirstCodeScreen<VM : CallViewModel> :
    ACodeScreen<VM>(ScreenId.RegistrationCode) {
    private var user: User by ArgumentDelegate(screenArgs(), UserTypeToken())
    private var sendPromo: Boolean by BundleProperty<Boolean>(screenArgs(), 1)

    /**
     * Call this before the screen is shown, because phoneNumber reads user from the arguments.
     */
    fun setRegistrationArgs(user: User, promo: Boolean) {
        this.user = user
        this.sendPromo = promo
    }
    /**
     * Yields an empty string when the user has no phone.
     */
    final override val phoneNumber: String
        get() = user.phone.orEmpty()

    class UserTypeToken : TypeToken<User>()
}
