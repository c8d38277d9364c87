/*
 * Sign-up form screen. setupBinding attaches a RegisterDataProcessor in registration mode to the
 * layout's registration block, and the register button asks it to submit. When the processor
 * reports a registered user with the promo choice, the screen navigates to the target the subclass
 * builds from them. The close button and back both leave the screen; back hides the keyboard
 * first.
 */
package ru.talvira.app.screens.account

import android.view.LayoutInflater
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenSignUpBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.widgets.RegisterDataProcessor
import ru.talvira.app.widgets.setFormattedAgreementText

abstract class ARegisterScreen : AppScreen<ScreenSignUpBinding>(
    ScreenSignUpBinding::class.java, screen = Screen.SignUp,
    group = ScreenGroup.SignIn
) {

    private val menuItem = BotMenuItem.Menu

    /**
     * Created on first use, which happens in setupBinding, not while the screen is being
     * constructed.
     */
    private val processor: RegisterDataProcessor by lazy {
        createProcessor()
    }

    private fun createProcessor(): RegisterDataProcessor {
        return RegisterDataProcessor(this, registration = true) { user: User, sendPromo: Boolean ->
            onUserRegistered(user, sendPromo)
        }
    }

    private fun onUserRegistered(user: User, sendPromo: Boolean) {
        // The subclass decides the next screen from the user and promo choice; navigateTo gets
        // null as its second argument.
        navigateTo(buildTargetScreen(user, sendPromo), null)
    }

    protected abstract fun buildTargetScreen(user: User, sendPromo: Boolean): TargetScreen

    private fun onSubmitClick() = processor.submit()

    private fun onCloseClick() = goBack()

    override fun onBackPressed(): Boolean {
        // The keyboard is hidden before the base back handling runs, and the base result is
        // returned unchanged.
        activity?.hideKeyboard()
        return super.onBackPressed()
    }

    override fun setupBinding(binding: ScreenSignUpBinding, inflater: LayoutInflater): Unit = with(binding) {
        toolbar.applyUiPaddingToView(activity as MainUI?)
        detailsScroll.applyPaddingExceptTop()
        // Submissions from this block later come back through the callback to onUserRegistered.
        processor.bind(registrationBlock, detailsScroll)
        setFormattedAgreementText(registerTerms, R.string.register_terms)
        registerButton.setOnClickListener { onSubmitClick() }
        closeButton.root.setOnClickListener { onCloseClick() }
    }

    override val botMenuItem: BotMenuItem? get() = menuItem
}
