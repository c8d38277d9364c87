/*
 * Runs one of several main-screen reactions selected by kind, so one function class can serve as
 * the callback for many observers and click sources. Each branch casts the incoming value to the
 * type it expects, so a value of the wrong type throws ClassCastException. Most branches return
 * Unit; kind 2 returns true and an unexpected overlay state returns null.
 */
package unnamed

import android.os.Handler
import android.view.View
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.Navigator
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState

class MainUiAction2(val mainUi: MainUI, val kind: Int) : (Any?) -> Any? { override fun invoke(value: Any?): Any? {
    val ui = mainUi
    return when(kind) {
// Kind 0 only type-checks its value and hides the overlay.
0 -> {
    value as zl7
    ui.hideOverlay(null)
    Unit
}
// Kind 1 calls onExit on the top screen when onboarding starts and onEnter when it ends, but only
// if that screen is at least CREATED.
1 -> {
    val active = value as Boolean
    ui.onboardingActive = active
    val screen = ui.navigator.topScreen
    if (screen != null) {
        if (screen.isAtLeast(LifecycleState.CREATED)) {
            if (active) {
                screen.onExit()
            } else {
                screen.onEnter()
            }
        }
    }
    if (active) {
        ui.updateOverlayVisibility()
    } else {
        // On leaving onboarding, the follow-up MainUiAction of kind 1 is posted on the main
        // handler with a 100 ms delay instead of the overlay updating at once.
        val handler: Handler = ui.mainHandler
        val action = MainUiAction(ui, 1)
        handler.postDelayed(DispatchRunnable2(action, 13), 100)
    }
    Unit
}
// Kind 2 opens direct authorization for re-auth, returning to the menu afterwards; case 5 uses it
// as the toast's action.
2 -> {
    value as View
    val navigator = ui.navigator
    val reason = AuthReason.ReAuth
    val params = AuthEventParams(reason)
    val backTo = TargetAction.BackTo.Companion.Menu
    val authorization = TargetScreen.DirectAuthorization(params, backTo)
    navigator.showScreen(authorization, null)
    true
}
// Kind 3 only type-checks its value and asks the navigator to go back.
3 -> {
    value as zl7
    Navigator.navigateBack(ui.navigator, null, 3)
    Unit
}
4 -> {
    val cartInfo = value as CartInfo
    val component = ui.bottomBarComponent
    val count = cartInfo.inCart
    val badge = (component.binding as ItemBinding).titleText
    // When BadgeFormatter gives null, null text is passed, so no number is set on the badge.
    val integer = BadgeFormatter.badgeCount(count)
    var text: String? = null
    if (integer != null) {
        text = integer.toString()
    }
    setTextOrHide(badge, text, true)
    Unit
}
// Each of the four plain states hides the keyboard and makes exactly one of the progress, empty,
// error and offline panels visible.
5 -> {
    val state = value as OverlayState
    if (state == OverlayState.Hidden) {
        ui.hideKeyboard(null)
        ui.binding.progressView.visibility = View.GONE
        ui.binding.emptyView.visibility = View.VISIBLE
        ui.binding.errorView.visibility = View.GONE
        ui.binding.offlineView.visibility = View.GONE
    } else if (state == OverlayState.Keyboard) {
        ui.hideKeyboard(null)
        ui.binding.progressView.visibility = View.GONE
        ui.binding.errorView.visibility = View.VISIBLE
        ui.binding.offlineView.visibility = View.GONE
        ui.binding.emptyView.visibility = View.GONE
    } else if (state == OverlayState.Spinner) {
        ui.hideKeyboard(null)
        ui.binding.progressView.visibility = View.VISIBLE
        ui.binding.offlineView.visibility = View.GONE
        ui.binding.errorView.visibility = View.GONE
        ui.binding.emptyView.visibility = View.GONE
    } else if (state == OverlayState.Empty) {
        ui.hideKeyboard(null)
        ui.binding.progressView.visibility = View.GONE
        ui.binding.offlineView.visibility = View.VISIBLE
        ui.binding.errorView.visibility = View.GONE
        ui.binding.emptyView.visibility = View.GONE
    } else if (state is OverlayState.Context) {
        ui.binding.progressView.visibility = View.GONE
        ui.binding.offlineView.visibility = View.GONE
        ui.binding.errorView.visibility = View.GONE
        ui.binding.emptyView.visibility = View.GONE
        val contextMode = state.contextMode
        val contextState = state.contextState
        // 0 and 8 are View.VISIBLE and View.GONE; the banner needs both context mode and the
        // state's shouldShowContextMode.
        ui.binding.contextBanner.visibility = if (contextMode && contextState.shouldShowContextMode) 0 else 8
        // The analytics name sent by cancel depends on whether the search is in favorite
        // pharmacies or in the network; other states get a generic name.
        val cancelEvent = if (contextState is CartContextState.FavoritesSearch) {
            "cancel search in favorite pharmacies"
        } else if (contextState is CartContextState.PartnerSearch) {
            "cancel search in network"
        } else {
            "cancel unknown search"
        }
        ui.binding.cancelButton.setOnClickListener(ClickDispatcher2(7, ui, cancelEvent))
        ui.binding.contextLabel.setOnClickListener(ClickDispatcher2(8, ui, contextState))
        setTextOrHideText(ui.binding.contextLabel, contextState.buildText(MainTextStyle), false)
        ui.binding.root.requestApplyInsets()
    } else {
        // Any state not handled above except Error is reported as unexpected, and the branch
        // returns null.
        if (state != OverlayState.Error) {
            ErrorReporter.reportUnexpected()
            return null
        }
        ui.hideKeyboard(null)
        // On Error, a toast offers re-authorization (kind 2). Then the online status and the view
        // model's connection state are set to Online and a cart load is launched on the main
        // scope.
        ScreenToaster.show(ui, 2131953504, arrayOf<Any>(), MainUiAction2(ui, 2), 4)
        val onlineStatus = ServiceLocator.api().onlineStatus
        val status = OnlineStatus.Online
        onlineStatus.update(null, status)
        ui.viewModel.setConnectionState(ConnectionState.Online)
        val viewModel = ui.viewModel
        viewModel.scope().asyncOnMain(CartLoadLambda(viewModel, false, null, 1))
    }
    Unit
}
// Kind 6 shows the bottom bar or starts the review request; any other payload does nothing.
6 -> {
    val payload = value as ScreenPayload
    if (payload == ShowBottomBar) {
        BindingHolder2.setVisible(ui.bottomBarComponent, true)
    } else if (payload == ReviewRequest) {
        val review = ReviewRequestCoroutine(ui, null, 0)
        ui.launchScope().asyncOnMain(review)
    }
    Unit
}
else -> {
    val target = value as Target
    val navigator = ui.navigator
    val loader = TargetScreen.Loader(target)
    navigator.showScreen(loader, null)
    Unit
}
    }
}
}
