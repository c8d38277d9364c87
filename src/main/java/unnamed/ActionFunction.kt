package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri

import com.vk.id.VKID
import com.vk.id.internal.di.VKIDDeps

import kotlin.Pair
import kotlin.Unit

import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.account.RestorePasswordScreen
import ru.talvira.app.screens.favorites.SelectPharmMapScreen
import ru.talvira.app.screens.reminder.ReminderDetailsScreen

@Suppress("NAME_SHADOWING", "ASSIGNED_BUT_NEVER_READ_VALUE", "CAST_NEVER_SUCCEEDS", "USELESS_CAST", "KotlinConstantConditions")
class ActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    /**
     * This constructor always selects kind 8, the link-opening branch. source is not stored.
     */
    constructor(source: y0b, holder: o60, uriHandler: s30) : this(8, holder, uriHandler)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val route = first as ReminderDetailsScreen
                val id = second as String
                val job = ReminderDetailsJob(id, route, null)
                // The job runs on the screen's own scope rather than a global one.
                CoroutineHelpers.launch(route.screenScope(), job)
                return Unit
            }
            // 1: reminder/ReminderSearchScreen's delayed query search (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
            2 -> {
                val product = first as ApiMapCartItem
                val analog = second as ApiCartAnalogItem
                // Analytics parameters. product_id is null when the analog carries no product.
                return arrayOf("source_product" to product.productId, "product_id" to analog.analog?.product?.productId)
            }
            3 -> {
                val route = first as RestorePasswordScreen
                val content = second as RestorePasswordBinding
                CommonExtensions.hideKeyboard(route)
                val phoneNumberView = content.phoneInput
                phoneNumberView.clearFocus()
                // Validation runs after the keyboard is hidden and focus is cleared. An invalid
                // number only sets an error on the layout and never navigates.
                if (!phoneNumberView.isValid()) {
                    content.phoneInputLayout.setError(2131952618)
                } else {
                    route.navigate(
                        TargetScreen.ResetPasswordCode(route.authToken, phoneNumberView.phoneNumber),
                        null
                    )
                }
                return Unit
            }
            4 -> {
                val route = first as SelectPharmMapScreen
                val models = second as String
                val state = route.mapViewModel()
                state.searchAddress(models, state::proceedAddressResults, true)
                return Unit
            }
            5 -> {
                val request = first as cu4
                val connectivityManager = second as ConnectivityManager
                // Removing the request and tearing down the shared callback happen under one lock,
                // so no other holder sees the callback gone while requests remain.
                synchronized(h9a.b) {
                    val requests = h9a.c
                    requests.remove(request)
                    // The shared network callback is unregistered only when the last request
                    // leaves, and its related fields are reset with it.
                    if (requests.isEmpty()) {
                        eh1.h().e(w0c.a, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(h9a.a)
                        h9a.f = null
                        h9a.d = null
                        h9a.e = false
                    }
                }
                return Unit
            }
            6 -> {
                val service = first as AppUpdaterSelector
                val updater = second as AppUpdater
                // Selection succeeds only while the default updater is still set, or when the same
                // updater is offered again. It returns true then and false otherwise. The id is
                // logged as null for an updater that is not a NamedAppUpdater.
                if (service.updater == DefaultAppUpdater || service.updater == updater) {
                    val namedUpdater = updater as? NamedAppUpdater
                    service.logEvent("AppUpdater selected", "updater" to namedUpdater?.id)
                    service.updater = updater
                    return true
                }
                return false
            }
            7 -> {
                val strategy = first as CombineSource
                val sessions = second as List<*>
                return ListCombiner.combine(strategy.base, sessions)
            }
            8 -> {
                val holder = first as o60
                val uriHandler = second as s30
                val link = holder.a as ec6
                // Only dc6 links are opened. A missing handler app becomes
                // IllegalArgumentException, which the outer catch swallows.
                if (link is dc6) {
                    try {
                        val url = link.a
                        try {
                            uriHandler.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (ignored: IllegalArgumentException) {
                        // A link that cannot be opened is ignored.
                    }
                }
                return Unit
            }
            9 -> {
                val callback = first as ItemCallback
                callback.invoke(second as CallbackTarget)
                return Unit
            }
            else -> {
                // Every kind above 9 delegates here.
                return VKID.c(first as VKIDDeps, second as VKID)
            }
        }
    }
}
