package ru.talvira.app.screens.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.auth.IZaltaFenAuthAware
import ru.talvira.app.utils.auth.ITidAuthAware
import ru.talvira.app.widgets.AuthController

/**
 * Base for the sign-in choice screens. Subclasses supply the sign-in and register destinations,
 * the item list, and what runs after login.
 */
abstract class AnAuthorizationScreen<VB : ViewBinding>(binderClass: Class<VB>) : AppScreen<VB>(
    binderClass,
    Screen.AuthorizationVariants,
    false,
    group = ScreenGroup.SignIn
), IZaltaFenAuthAware, ITidAuthAware {
    override val botMenuItem: BotMenuItem? = BotMenuItem.Menu

    private val authController = AuthController(::onLoginSuccess)
    private val listAdapter = AuthController.createListAdapter()

    protected abstract fun getSignInTargetScreen(): TargetScreen

    protected abstract fun getRegisterTargetScreen(): TargetScreen

    protected abstract fun buildAuthItems(auth: List<AuthController.AuthItem>): List<AuthController.AuthItem>

    protected abstract fun performLoginAction()

    override fun onRestoreState(state: Bundle) {
        super.onRestoreState(state)
        authController.restoreState(state)
    }

    /**
     * Controller state goes into the same bundle as the screen state, so subclasses must add their
     * keys to this bundle rather than build a new one.
     */
    override fun onSaveState(): Bundle = Bundle().also { authController.saveState(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        authController.attach(this)
    }

    protected fun createTalviraAuthItem(variant: AuthController.AuthVariant): AuthController.AuthItem = AuthController.AuthVariantItem(variant) {
        logEvent("Authorization tap", Event.authMethodPair(Event.AuthType.Talvira))
        navigateTo(getSignInTargetScreen())
    }

    protected fun createRegisterAuthItem(variant: AuthController.AuthVariant): AuthController.AuthItem = AuthController.AuthVariantItem(variant) {
        logTap("Registration tap")
        // Clears any earlier registration progress so the register flow starts fresh.
        appSession.registrationState.reset()
        navigateTo(getRegisterTargetScreen())
    }

    /**
     * Uses different separator text when there are no other auth items.
     */
    protected fun createSeparatorItem(auth: List<AuthController.AuthItem>): AuthController.AuthItem = AuthController.SeparatorItem(
        if (auth.isEmpty()) R.string.ef else R.string.df
    )

    private fun refreshAuthItems() {
        authController.buildAuthItems().let { list ->
            listAdapter.setData(buildAuthItems(list))
        }
    }

    protected fun getListAdapter() = listAdapter

    protected fun getAuthController() = authController

    override fun handleRedirect2(intent: Intent) {
        authController.handleRedirect2(intent)
    }

    override fun handleRedirect(intent: Intent) {
        authController.handleRedirect(intent)
    }

    override fun onPauseScreen() {
        super.onPauseScreen()
        authController.pause()
    }

    override fun onResumeScreen() {
        super.onResumeScreen()
        // The item list is rebuilt only when resume returns false.
        if (!authController.resume()) {
            refreshAuthItems()
        }
    }

    /**
     * Session listeners are notified first, then the subclass-specific follow-up runs.
     */
    private fun onLoginSuccess() {
        getMainUI()?.notifyOnSessionAuthorized()
        performLoginAction()
    }
}
