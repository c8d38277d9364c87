/*
 * Builds the phone-and-password login screen and routes the user on from it: an already logged-in
 * user is sent straight to AccountScreen, otherwise the form is wired up. A login tap validates
 * both fields, waits on App.data.authUser inside asyncUI, and on success records the login as the
 * AppsFlyer customer id, clears the back stack, opens OrderListScreen and refreshes cart,
 * favorites and finished-order data. The remind and create buttons lead to the recovery and
 * registration screens. Call with() before the view is created, because createView reads
 * isRestored and phone.
 */
package ru.cyrafen.talvira.screens.account

import android.view.View
import android.widget.EditText
import com.appsflyer.AppsFlyerLib
import com.google.android.material.textfield.TextInputLayout
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.profile.AccountScreen
import ru.cyrafen.talvira.screens.profile.OrderListScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.ui.PhoneEditBox
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.hideKeyboard
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.showKeyboard
import ru.cyrafen.talvira.utils.showPopupDialog

/**
 * Экран авторизации
 */
class LoginScreen : AppScreen() {

    /**
     * When true, createView shows the login remind popup once the view is built.
     */
    private var isRestored = false
    private var phone = ""

    /**
     * Returns the same instance so it can be chained onto the constructor before navigation.
     */
    fun with(isRestored: Boolean, phone: String): LoginScreen {
        this.isRestored = isRestored
        this.phone = phone
        return this
    }

    override fun createView(): View {
        val v = requireActivity().inflate(R.layout.screen_login)
        // Progress stays shown and content hidden while the view is wired; setUpdate(v, false)
        // near the end reverses this.
        setUpdate(v, true)
        // Even after goTo(AccountScreen()), the rest of this method still builds and returns the
        // view.
        if (App.data.isUserLoggedIn) {
            setUpdate(v, false)
            goTo(AccountScreen())
        }
        val et = v.findViewById<EditText>(R.id.password)
        // With a prefilled phone only the password is left to type, so it gets focus and the
        // keyboard after a 300 ms delay.
        if (phone.isNotEmpty()) {
            et.postDelayed({
                et.requestFocus()
                activity?.showKeyboard(et)
            }, 300)
        }

        v.childOnClickListener(R.id.clear_name) {
            et.text.clear()
        }
        // Gaining focus clears any earlier validation error and shows the clear button and icon;
        // losing focus hides them again.
        et.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                v.findViewById<TextInputLayout>(R.id.password_layout)?.run {
                    isErrorEnabled = false
                    error = null
                }
                v.makeChildVisible(R.id.clear_name)
                et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
            } else {
                v.makeChildGone(R.id.clear_name)
                et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        val phoneBox : PhoneEditBox = v.findViewById(R.id.phone)
        v.childOnClickListener(R.id.clear_phone) {
            phoneBox.text?.clear()
        }
        phoneBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                v.findViewById<TextInputLayout>(R.id.phone_layout)?.run {
                    isErrorEnabled = false
                    error = null
                }
                v.makeChildVisible(R.id.clear_phone)
                phoneBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_input_clear, 0)
            } else {
                v.makeChildGone(R.id.clear_phone)
                phoneBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        if (phone.isNotEmpty()) {
            phoneBox.setText(phone)
        }
        // Puts the cursor after any prefilled number; the !! requires text to be non-null here.
        phoneBox.setSelection(phoneBox.text!!.length)

        v.childOnClickListener(R.id.login) {
            asyncUI {
                activity?.run {
                    AppsFlyerLib.getInstance().trackEvent(
                        this, "Нажатие \"Авторизоваться\" в профиле", emptyMap()
                    )
                    hideKeyboard(currentFocus)
                }

                // Clearing focus runs the focus listeners, which hide the clear buttons but leave
                // error messages in place.
                phoneBox.clearFocus()
                et.clearFocus()

                // Both fields are checked before returning, so phone and password errors can be
                // shown together.
                var okPhone = true
                if (!phoneBox.isPhoneNumberCorrect) {
                    v.findViewById<TextInputLayout?>(R.id.phone_layout)?.run {
                        error = getString(R.string.input_error)
                    }
                    okPhone = false
                }

                var okPassword = true
                if (et.text.isEmpty()) {
                    v.findViewById<TextInputLayout?>(R.id.password_layout)?.run {
                        error = getString(R.string.input_error)
                    }
                    okPassword = false
                }

                if (!okPassword || !okPhone) {
                    return@asyncUI
                }

                val phone = phoneBox.phoneNumber
                val pass = et.text.toString()

                // Suspends until authentication finishes; a null or empty login counts as failure.
                val login : String? = App.data.authUser(phone, pass).await()

                if (login.isNullOrEmpty()) {
                    snackBar(R.string.login_fail)
                } else {
                    with(AppsFlyerLib.getInstance()) {
                        setCustomerUserId(login)
                        App.data.trackDevice(requireActivity())
                    }
                    // Clears the back stack so that going back from the order list does not return
                    // to this screen.
                    this@LoginScreen.parent?.clearBackStack()
                    goTo(OrderListScreen())
                    // The cart id is reset to empty after login.
                    App.data.cartId = ""
                    App.data.getFavoriteProducts().await()?.let {
                        App.data.lastFavoriteProductsCount = it.size
                    }
                    // A null result from finishedOrdersCount is stored as 0.
                    App.data.finishedCount = App.data.finishedOrdersCount.await() ?: 0
                }
                // Runs after both success and failure, but not when validation returned early.
                mainUI?.run {
                    updateBottomBar()
                    runOrdersCounter()
                }
            }
        }

        v.childOnClickListener(R.id.remind) {
            activity?.run {
                AppsFlyerLib.getInstance().trackEvent(
                    this, "Нажатие \"Восстановить пароль\" в профиле", emptyMap()
                )
                hideKeyboard()
            }
            phoneBox.clearFocus()
            et.clearFocus()
            // Requires at least 18 characters of formatted text. The digits are then extracted and
            // the first one dropped, so "a1b23" becomes "123" and then "23".
            if (phoneBox.text!!.isNotEmpty() && phoneBox.text!!.length >= 18) {
                val phone = phoneBox.text
                    .toString()
                    .replace("\\D".toRegex(), "").substring(1)
                goTo(RemindCodeScreen().with(phone))
            } else {
                // Unlike the login path, this error is set without clearing focus listeners' state
                // first, so it shows until the phone field gains focus.
                v.findViewById<TextInputLayout?>(R.id.phone_layout)?.error = getString(R.string.input_error)
            }
        }

        v.childOnClickListener(R.id.create) {
            activity?.run {
                AppsFlyerLib.getInstance().trackEvent(
                    this, "Нажатие \"Создать новый аккаунт\" в профиле", emptyMap()
                )
            }
            goTo(RegisterScreen())
        }

        v.childOnClickListener(R.id.back_button) {
            requireActivity().hideKeyboard()
            goBack()
        }

        setUpdate(v, false)

        if (isRestored) {
            this.activity.showPopupDialog(R.layout.login_remind_dialog, 2000)
        }

        return v
    }

    /**
     * true shows the progress view and hides content; false does the opposite.
     */
    private fun setUpdate(v: View, flag: Boolean) {
        v.childShow(R.id.progress, flag)
        v.childShow(R.id.content, !flag)
    }

    override val botMenuItem = BotMenuItem.Account

    /**
     * Hides the keyboard before the base class handles the back press and returns its result.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().hideKeyboard()
        return super.onBackPressed()
    }

}
