/*
 * Runs one of several suspending actions chosen by an index, pulling its inputs from two untyped
 * slots. The actions are loading a map region or pharmacy card, processing an address, sending
 * analytics and media events, fetching a product with errors wrapped, logging out and reloading
 * the cart, and adjusting camera focus, metering and request parameters. Each call to invoke
 * repeats the chosen action and returns its result, Unit, or the value of its last expression.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.util.Log
import java.util.concurrent.CancellationException
import ru.talvira.api.model.ApiAnalyticsEvent
import ru.talvira.api.model.ApiMediaEvent
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.api.ApiClient

/**
 * The casts are unchecked, so argument and receiver must hold the types that resumeIndex's branch
 * expects, or invoke throws ClassCastException.
 */
class SuspendBlock(
    val resumeIndex: Int,
    val argument: Any?,
    private var receiver: Any?,
) {
    suspend operator fun invoke(): Any? {
        return when (resumeIndex) {
            0 -> {
                (receiver as MapViewModel).loadRegionWithDefaults(
                    (argument as ApiSuggestAddress).toLocation()
                )
                Unit
            }

            1 -> {
                (receiver as MapSearchPresenter).processAddress(argument as ApiSuggestAddress)
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = receiver as List<Long>
                // ownerId is set only for exactly one id and ownerIds only for two or more: [5]
                // gives ownerId 5 and ownerIds null, [1, 2] gives null and [1, 2], and [] leaves
                // both null.
                val idSize = ids.size
                (argument as AnalyticsTracker).scope.trackMedia(
                    ApiMediaEvent(
                        ownerType = "map_view",
                        ownerId = ids.singleOrNull(),
                        ownerIds = ids.takeIf { idSize != 0 && idSize != 1 },
                    )
                )
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val event = (receiver as suspend () -> ApiAnalyticsEvent).invoke()
                (argument as AnalyticsTracker).scope
                    .trackAnalytics(event)
            }

            4 -> {
                val repo = argument as ProductRepository
                // Any failure from get is returned as a wrapper holding the exception and the code
                // from awaitReady instead of being thrown; either way the result is paired with
                // true.
                val result = try {
                    repo.get(cancelIfAbsent = true)
                } catch (ex: Throwable) {
                    ApiResponseWrapper(
                        code = repo.scope.awaitReady(),
                        error = ex,
                    )
                }
                Pair(result, true)
            }

            5 -> {
                val api = argument as ApiClient
                val session = api.session
                // The request reads the cart id and FCM token from the session before the fields
                // below are reset.
                val response = api.client.executeRequest(
                    emptyArray<RequestOption>(),
                    LogoutResponseType(),
                    "profile.Logout",
                    "cartId" to session.cartId(),
                    "fcmToken" to PhoneUtils.token(session.fcmToken())
                )

                // clear session
                session.userInfo = null
                session.authToken = ""
                session.refreshToken = ""
                session.userId = null
                session.setPaymentUserInfo(null)
                session.favoritePharmacies = emptyList()
                session.favoriteProductIds = emptySet()
                session.subscribedProductIds = emptyList()
                session.sessionToken = ""
                session.orderStats = null
                session.activeRemindersCount = 0
                session.activeOrders = emptySet()

                // cancel scope
                api.scope.cancel()

                // handle new cart
                val newCart = response?.body?.cartId ?: session.cartId()
                val newCartResponse =
                    api.loadPrescriptionCart(token = session.token(), cartId = newCart)
                // Loaded items are merged into the cart rather than replacing it, and only when
                // the load returned a response.
                if (newCartResponse != null) {
                    api.setCartItems(response = newCartResponse, replaceWholeCart = false)
                }

                // Returns the logout response, which can be null.
                response
            }

            6 -> {
                (receiver as PharmaciesMapViewModel).buildPharmacyCard(
                    (argument as ApiSuggestAddress).toLocation()
                )
                Unit
            }

            // Cancels focus and metering, waits for it, then resets the metering regions
            7 -> {
                val graphConfig = (argument as CameraGraphHolder).graphConfig
                if (DebugLog.isEnabled(3, "CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#cancelFocusAndMeteringAsync")
                }
                // If the session cannot be acquired, the CancellationException is logged and
                // CameraGraphHolder.EMPTY stands in, so the await below still has something to
                // wait on.
                val pending = try {
                    graphConfig.graph().acquireSession().use { session ->
                        session.cancelFocusAndMetering(0L)
                    }
                } catch (ex: CancellationException) {
                    if (DebugLog.isEnabled(3, "CXCP")) {
                        Log.d("CXCP", "Cannot acquire the CameraGraph.Session", ex)
                    }
                    CameraGraphHolder.EMPTY
                }
                // Metering regions are reset only after the cancel has completed.
                pending.await()
                try {
                    graphConfig.graph().acquireSession().use { session ->
                        val noRegions = MeteringDefaults.EMPTY_REGIONS
                        session.updateMeteringRegions(
                            aeRegions = noRegions.toList(),
                            afRegions = noRegions.asList(),
                            awbRegions = noRegions.asList(),
                        )
                    }
                } catch (ex: CancellationException) {
                    if (DebugLog.isEnabled(3, "CXCP")) {
                        Log.d("CXCP", "Cannot acquire the CameraGraph.Session", ex)
                    }
                    CameraGraphHolder.EMPTY
                }
            }

            else -> {
                // Removes the given capture keys from the DEFAULT request parameters and reapplies
                // all request data.
                val holder = receiver as CameraGraphHolder
                @Suppress("UNCHECKED_CAST")
                val section = argument as List<CaptureRequest.Key<*>>
                val type = RequestType.DEFAULT
                if (DebugLog.isEnabled(3, "CXCP")) {
                    Log.d(
                        "CXCP",
                        "UseCaseCameraRequestControlImpl#removeParametersAsync: [$type] keys = $section"
                    )
                }
                val parametersMap = holder.requestDataMap

                // getOrPut stores empty data when the type has none yet. The existing options are
                // copied into a fresh builder before the keys are removed. Extras and listeners
                // are also copied, so the old entry stays unchanged.
                val requestData = with(parametersMap.getOrPut(type) { CaptureRequestData() }) {
                    val newParameters = RequestBuilder(10)
                    newParameters.addAll(value1.options)
                    for (key in section) {
                        newParameters.options.remove(CaptureOptionFactory.from(key))
                    }
                    CaptureRequestData(
                        newParameters,
                        extras.toMutableMap(),
                        listeners.toMutableSet(),
                        template,
                    )
                }

                // The rebuilt data replaces the old entry before a snapshot of the whole map is
                // applied, so the applied parameters include the removal.
                parametersMap[type] = requestData
                holder.applyParameters(
                    CameraGraphHolder.snapshot(holder.requestDataMap),
                    null,
                )
            }
        }
    }
}
