/*
 * Runs one of three background jobs chosen by an integer mode that each public constructor fixes.
 * Mode 0 reacts to a finished Call for an AppScreen: it shows an error, or it navigates, hides the
 * bottom bar and reports false to a callback. Mode 1 passes a connection taken from the receiver
 * to a stored block and returns the block's result. Any other mode registers the device and
 * updates its tokens through the sender's ApiClient. The shared fields change meaning by mode, so
 * each branch casts them to the types its own constructor stored.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.talvira.api.model.Call
import ru.talvira.app.MainUI
import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.storable.AppToken
import ru.talvira.app.screens.AppScreen

/**
 * The target field holds the screen, database or sender, payload holds the callback, block or
 * token, and flag holds isBottomBar, readOnly or checkResult, in constructor order.
 */
class BackgroundSuspendLambda private constructor(
    val mode: Int,
    val call: Call<*>?,
    val target: Any?,
    val payload: Any?,
    val flag: Boolean
) {

    constructor(
        call: Call<*>?,
        screen: AppScreen,
        isBottomBar: Boolean,
        onResult: (Boolean) -> Unit
    ) : this(0, call, screen, onResult, isBottomBar)

    constructor(
        database: DatabaseHolder,
        block: (Any?) -> Any?,
        readOnly: Boolean
    ) : this(1, null, database, block, readOnly)

    /**
     * Stored as mode 2, which reaches the else branch of invoke, as does any mode other than 0 and
     * 1.
     */
    constructor(
        sender: TokenSender,
        token: AppToken?,
        checkResult: Boolean
    ) : this(2, null, sender, token, checkResult)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                val screen = target as AppScreen
                // A cancelled scope skips all UI work, and the callback is not called.
                if (!(receiver as CoroutineScope).isActive) return Unit
                val call = call
                if (call == null) {
                    screen.showRequestError()
                    return Unit
                }
                // Any error code, 510 included, returns before navigation, so the callback runs
                // only on success.
                val code = call.error?.code
                if (code != null) {
                    // code 510 gets its own message
                    if (code == 510) {
                        // Shows a toast with a fixed string resource in place of the generic
                        // request error.
                        ScreenToaster.showToast(screen, 2131952374)
                    } else {
                        screen.showRequestError()
                    }
                    return Unit
                }
                // Without the bottom-bar flag, command 25 goes through the screen's navigator;
                // with it, command 24 runs on the MainUI activity and is awaited. Both then hide
                // the bottom bar.
                if (!flag) {
                    screen.navigator().execute(ScreenCommand(25))
                } else {
                    (screen.activity as MainUI?)?.executeAndWait(ScreenCommand(24))
                }
                (screen.activity as MainUI?)?.let { it.bottomBarComponent.setVisible(false) }
                (payload as (Boolean) -> Unit)(false)
                return Unit
            }

            1 -> {
                val block = payload as (Any?) -> Any?
                return block((receiver as RawConnectionHolder).connection())
            }

            else -> {
                val sender = target as TokenSender
                val api = sender.api as ApiClient
                val settings = sender.settings as AppStorage
                val token = payload as AppToken?
                val googleAdvertisingID = token?.googleAdvertisingID ?: ""
                // Registration is always sent first, and its response is ignored.
                api.request(
                    ErrorMode.None,
                    RegisterDeviceCall(
                        api,
                        googleAdvertisingID,
                        token?.fcmToken,
                        token?.hmsToken,
                        token?.appMetricaDeviceId,
                        settings.deviceId(),
                        settings.installationId(),
                        null
                    )
                )
                // With checkResult false, the token update is sent with final argument 1 and its
                // response is dropped.
                if (!flag) {
                    api.request(
                        ErrorMode.None,
                        UpdateTokensCall(
                            api,
                            token?.fcmToken,
                            token?.hmsToken,
                            token?.appMetricaDeviceId,
                            token?.appsflyerId,
                            settings.deviceId(),
                            settings.installationId(),
                            settings.attributionId,
                            null,
                            1
                        )
                    )
                    return Unit
                }
                // failures of the checked token update are ignored
                runCatching {
                    val result = api.request(
                        ErrorMode.None,
                        UpdateTokensCall(
                            api,
                            token?.fcmToken,
                            token?.hmsToken,
                            token?.appMetricaDeviceId,
                            token?.appsflyerId,
                            settings.deviceId(),
                            settings.installationId(),
                            settings.attributionId,
                            null,
                            0
                        )
                    ) as Call<*>?
                    if (result?.result != true) {
                        // Runs when the update's result is not true, including a null call.
                        // MainThreadTask code 21 for the sender then runs on the main dispatcher,
                        // inside runCatching.
                        withContext(
                            Dispatchers.Main,
                            MainThreadTask(sender, null, 21) as suspend CoroutineScope.() -> Any?
                        )
                    }
                }
                return Unit
            }
        }
    }
}
