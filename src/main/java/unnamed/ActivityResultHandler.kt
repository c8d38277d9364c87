/*
 * Dispatches one activity result according to mode: 0 completes Yandex sign-in for an auth
 * presenter, 1 reacts to a location-permission request, and any other value completes Yandex
 * sign-in for pickup confirmation. target is cast to the type that mode expects, so a mismatched
 * pair throws ClassCastException.
 */
package unnamed

import com.yandex.authsdk.YandexAuthToken
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.cart.PickupConfirmScreen

class ActivityResultHandler(val screen: AppScreen,val target: Any?,val mode: Int): ResultCallback{
    /*
    * 0 -> yandex auth presenter
    * 1 -> geolocation flow handler
    * other -> pickup confirm state
    * */
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                val presenter = (target as AuthBasePresenter)
                val yandexToken = result as YandexAuthToken?;
                // A null token shows the navigation error and hides the presenter's loader instead
                // of logging in.
                if (yandexToken == null) {
                    screen.showError(R.string.navigation_to_yandex_error)
                    presenter.hideLoader()
                } else {
                    launchCoroutine(presenter.scope) { presenter.yandexLogin(yandexToken) }
                }

            }

            1 -> {
                val flowHandler = target as LocationFlowHandler;
                // The map cast only checks the result's type; its contents are never read, and the
                // permission state is re-read from the activity instead.
                result as Map<*, *>
                val activity = screen.requireActivity();
                val navigator = flowHandler.navigator
                when (flowHandler.locationUseCase.getLocationPermissionState(activity)) {
                    LocationPermissionState.Granted -> {
                        screen.logEvent("geo permission request", Pair("option", "granted"))
                        flowHandler.locationUseCase.stopAll()
                    }
                    LocationPermissionState.Denied -> {
                        screen.logEvent("geo permission request", Pair("option", "forbid"))
                    }
                    // Approximate-only access is logged as forbid and offers a dialog that opens
                    // location settings.
                    LocationPermissionState.NotDeterminedApproximately -> {
                        screen.logEvent("geo permission request", Pair("option", "forbid"))
                        navigator.showRequiresFullAccuracyDialog(false) { screen.openLocationSettings(activity) }
                    }
                    // Both undetermined states are logged as forbid and let the navigator ask for
                    // permission again.
                    LocationPermissionState.NotDetermined, LocationPermissionState.NotDeterminedAndShouldAsk -> {
                        screen.logEvent("geo permission request", Pair("option", "forbid"))
                        navigator.requestPermission { screen.requestLocationPermission(activity) }
                    }
                }

            }
            else -> {
                val state = target as PickupConfirmState
                val token = result as YandexAuthToken?
                val screen = this.screen as PickupConfirmScreen
                // A null token shows the error and cancels directly; otherwise performAction runs
                // the login with onCancel as its second callback.
                if (token == null) {
                    screen.showError(R.string.navigation_to_yandex_error)
                    state.onCancel()
                } else {
                    (state.screen as PickupConfirmScreen).performAction({ state.yandexLogin(token) }, { state.onCancel() })
                }

            }

        }
    }

}
