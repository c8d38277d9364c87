/*
 * Builds suspend lambdas for two screens: one fetches a 30-item page of map pharmacies and pairs
 * pickup prices with them, the other saves and confirms an e-mail address. The e-mail task may
 * update the profile first, then requests a confirmation, checks it is still active, and turns
 * error codes into field errors or notices. On success it stores the address in payment user info,
 * reports the result to the screen and closes the sheet.
 */
package unnamed

import android.location.Location
import com.yandex.mapkit.map.VisibleRegion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.App
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.cart.ConfirmEmailBottomSheet
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen

/** Loads a page of pharmacies for the visible map region; the lambda takes the page offset. */
fun loadMapPharmacies(
    screen: AMapScreen,
    mode: ValueRef<*>,
    filters: ApiMapFilters,
    region: VisibleRegion,
    location: Location?,
    zoom: Int
): suspend (Int) -> Any? = { offset ->
    val api = App.rpc
    api
        .getMapPharmacies(
            screen.requestItems,
            mode.value as ApiRequestMode,
            filters,
            ApiMapViewFactory.create(region, location, zoom, null),
            offset,
            30,
            api.auth.token(),
            screen.currentQuery
        )
        ?.let { response ->
            response.pharmacies?.let { pharmacies ->
                val items =
                    when (mode.value as ApiRequestMode) {
                        // Price mode takes the minimum-price list; every other mode takes the
                        // distance list.
                        ApiRequestMode.PharmaciesByPrice -> response.byMinPrice
                        else -> response.byDistance
                    }
                // A null response or null pharmacy list makes the page result null.
                APharmacySelectorScreen.pairPickupPrices(items, pharmacies)
            }
        }
}

/** Saves a changed e-mail for a signed-in user, then requests its confirmation. */
fun submitEmailTask(
    screen: ConfirmEmailBottomSheet,
    value: String,
    params: EmailParams
): suspend CoroutineScope.() -> Unit = task@{
    val field = params.emailLayout
    val fragment = screen.fragment
    // Only a user with a session token whose address differs from the current one gets a profile
    // update.
    val changeEmail =
        (App.data as AppPreferences).hasSessionToken && value != screen.currentEmail
    val epd =
        if (changeEmail)
            App.rpc.updateProfile(ApiProfileUpdate(email = value))
        else null
    // The confirmation goes out when nothing changed or when the update returned a result; a null
    // or result-less update skips it.
    val sendConfirmation = !changeEmail || epd?.result != null
    val prompt =
        if (sendConfirmation) {
            val api = App.rpc
            api.submitEmail(AccessRestriction.None) { api.sendEmailConfirmation(value) }
        } else null

    // Stops before touching the UI if the coroutine was cancelled during the network calls.
    if (!isActive)
        return@task

    if (sendConfirmation && prompt == null) {
        screen.notifications.showGenericError()
        return@task
    }

    fun setThroughError(messageId: Int) {
        field.setError(messageId)
        screen.logEmailError("invalid email")
    }

    if (changeEmail) {
        if (epd == null) {
            screen.notifications.showGenericError()
            return@task
        }
        // A null code shows a success message and continues; 503, 504 and any other code set a
        // field error and end the task.
        when (epd.error?.code) {
            null ->
                screen.notifications.showMessage(2131952341)
            503 -> {
                setThroughError(2131952629)
                return@task
            }
            504 -> {
                setThroughError(2131952631)
                return@task
            }
            else -> {
                setThroughError(2131952258)
                return@task
            }
        }
    }

    if (prompt == null)
        return@task

    // Code 501 still continues, flagging the address as already verified; 502 sets its field error
    // directly, so it logs a different text.
    val alreadyVerified =
        when (prompt.error?.code) {
            null -> false
            501 -> {
                screen.notifications.showNotice(2131952630)
                screen.logEmailError("already verified")
                true
            }
            502 -> {
                field.setError(2131952636)
                screen.logEmailError("email limit")
                return@task
            }
            503 -> {
                setThroughError(2131952629)
                return@task
            }
            504 -> {
                setThroughError(2131952631)
                return@task
            }
            else -> {
                setThroughError(2131952258)
                return@task
            }
        }

    val data = App.data
    // Keeps existing payment user info and swaps only the e-mail, or creates a User holding just
    // the address.
    val userInfo = (App.data as AppPreferences).paymentUserInfo
        ?.copy(email = value) ?: User(null, value, null)
    (data as AppPreferences).setPaymentUserInfo(userInfo)

    screen.onConfirmed(alreadyVerified)

    fragment.activity?.hideKeyboard(params.emailInput)
    screen.bottomSheetPane.close()
}
