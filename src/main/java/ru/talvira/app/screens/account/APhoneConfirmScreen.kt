/*
 * Base for SignIn-group screens that confirm a phone number. Subclasses supply a view model and
 * the raw number. formatPhoneNumber hands the number to AppFormatUtils.applyDigitMask with a "+7"
 * prefix and a mask of ten '#' slots. The mask's non-breaking spaces and hyphens keep the number
 * from wrapping.
 */
package ru.talvira.app.screens.account

import androidx.viewbinding.ViewBinding
import ru.talvira.app.screens.AppScreen
import unnamed.AppFormatUtils
import ru.talvira.app.screens.ScreenGroup
import unnamed.CoroutineContextHolder
import unnamed.Screen

abstract class APhoneConfirmScreen<VB : ViewBinding, VM : CoroutineContextHolder>(
    clazz: Class<VB>,
    screen: Screen,
) : AppScreen<VB>(
    clazz,
    screen,
    false,
    false,
    ScreenGroup.SignIn
) {
    protected abstract fun getViewModel(): VM
    protected abstract fun getPhoneNumber(): String?
    protected fun formatPhoneNumber() = AppFormatUtils.applyDigitMask(
        getPhoneNumber(),
        "(###)\u00a0###\u2011##\u2011##",
        "+7\u00a0"
    )
}
