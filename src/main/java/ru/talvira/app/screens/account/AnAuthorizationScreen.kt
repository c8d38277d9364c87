/*
 * Base class for sign-in group screens. It owns one AuthController and one list adapter for the
 * whole life of the fragment. onAttach attaches the controller. On resume the list is rebuilt from
 * the controller's variants, passed through the subclass's buildAuthItems. State is kept only
 * through the controller's bundle. ZaltaFen and Tid auth results are handed on to the controller.
 * When the controller reports a login, MainUI is told first and then the subclass's
 * performLoginAction runs. Subclasses supply the sign-in and register targets, the item list and
 * that action.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ru.talvira.app.MainUI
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

abstract class AnAuthorizationScreen<VB : ViewBinding>(binderClass: Class<VB>) : AppScreen<VB>(
    binderClass,
    Screen.AuthorizationVariants,
    false,
    group = ScreenGroup.SignIn
), IZaltaFenAuthAware, ITidAuthAware {
    override val botMenuItem: BotMenuItem? = BotMenuItem.Menu

    /**
     * The controller is made when the fragment is constructed, with onLoginSuccess as its login
     * callback, so it exists before restoreState or onAttach.
     */
    private val authController = AuthController(::onLoginSuccess)
    private val listAdapter = AuthController.buildAuthAdapter()

    protected abstract fun getSignInTargetScreen(): TargetScreen

    protected abstract fun getRegisterTargetScreen(): TargetScreen

    protected abstract fun buildAuthItems(auth: List<AuthController.AuthItem>): List<AuthController.AuthItem>

    protected abstract fun performLoginAction()

    override fun restoreState(state: Bundle) {
        super.restoreState(state)
        authController.restoreState(state)
    }

    /**
     * A fresh bundle holding only the controller's state; subclasses add their own keys to the
     * bundle returned here.
     */
    override fun saveState(): Bundle = Bundle().also { authController.saveState(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        authController.attach(this)
    }

    protected fun createTalviraAuthItem(variant: AuthController.AuthVariant): AuthController.AuthItem = AuthController.AuthVariantItem(variant) {
        logEvent("Authorization tap", Event.authMethodPair(Event.AuthType.Talvira))
        navigateTo(getSignInTargetScreen(), null)
    }

    protected fun createRegisterAuthItem(variant: AuthController.AuthVariant): AuthController.AuthItem = AuthController.AuthVariantItem(variant) {
        logEvent("Registration tap")
        navigateTo(getRegisterTargetScreen(), null)
    }

    /**
     * Separator text depends on the list: an empty list uses R.string.ef, a non-empty one uses
     * R.string.df.
     */
    protected fun createSeparatorItem(auth: List<AuthController.AuthItem>): AuthController.AuthItem = AuthController.SeparatorItem(
        if (auth.isEmpty()) R.string.ef else R.string.df
    )

    /**
     * Replaces the adapter data with the subclass's arrangement of the controller's current
     * variants.
     */
    private fun refreshAuthItems() {
        authController.variants().let { list ->
            listAdapter.setData(buildAuthItems(list))
        }
    }

    protected fun getListAdapter() = listAdapter

    protected fun getAuthController() = authController

    override fun onZaltaFenAuthResult(intent: Intent) {
        authController.onZaltaFenAuthResult(intent)
    }

    override fun onTidAuthResult(intent: Intent) {
        authController.onTidAuthResult(intent)
    }

    override fun onPause() {
        super.onPause()
        authController.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The items are rebuilt only when the controller's onResume returns false.
        if (!authController.onResume()) {
            refreshAuthItems()
        }
    }

    /**
     * MainUI is notified before performLoginAction, and only when the activity is a MainUI that is
     * still attached.
     */
    private fun onLoginSuccess() {
        (activity as MainUI?)?.onUserAuthorized()
        performLoginAction()
    }
}
