/*
 * Routes a broadcast to one of several targets; kind, fixed at construction, selects both the
 * handling branch and the type target is cast to. A mismatched kind and target fail with
 * ClassCastException on the first broadcast, and several branches assert a non-null intent. Kind 7
 * handles Play install-state updates, 0 SMS Retriever consent, 1 a bare callback, 5 connectivity
 * on or off, and 4 reminder counts shown on the home screen. Kind 2 handles audio route changes, 6
 * connectivity work sent to an executor, 3 charging, battery and storage trackers, and every other
 * kind analytics receiver actions.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.net.ConnectivityManager
import com.google.android.gms.common.api.Status
import com.google.android.play.core.install.zza
import java.util.HashSet
import java.util.concurrent.Executor
import ru.talvira.app.MainUI
import ru.talvira.app.screens.home.HomeScreen

class MultiReceiver(
    val target: Any,
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") flag: Boolean
) : BroadcastReceiver() {

    /**
     * The primary constructor ignores the extra flag, so this overload only fills it with false.
     */
    constructor(target: Any, kind: Int) : this(target, kind, false)

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            7 -> {
                target as UpdateListenerRegistry
                intent!!
                // Broadcasts about other packages are only logged and notify no listener.
                if (context.packageName != intent.getStringExtra("package.name")) {
                    target.logger.info(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name")
                    )
                } else {
                    target.logger.info("List of extras in received intent:")
                    // This loop dereferences extras with !!, so an intent without extras throws
                    // here.
                    for (intentKey in intent.extras!!.keySet()) {
                        target.logger.info("Key: %s; value: %s", intentKey, intent.extras!!.get(intentKey))
                    }
                    target.logger.info("List of extras in received intent needed by fromUpdateIntent:")
                    target.logger.info(
                        "Key: %s; value: %s",
                        "install.status",
                        intent.getIntExtra("install.status", 0)
                    )
                    target.logger.info(
                        "Key: %s; value: %s",
                        "error.code",
                        intent.getIntExtra("error.code", 0)
                    )
                    // Each missing extra falls back to 0, so an intent without install.status
                    // still builds an object, with 0 as its first argument.
                    val updateInfo = zza(
                        intent.getIntExtra("install.status", 0),
                        intent.getStringExtra("package.name"),
                        intent.getLongExtra("bytes.downloaded", 0L),
                        intent.getLongExtra("total.bytes.to.download", 0L),
                        intent.getIntExtra("error.code", 0)
                    )
                    target.logger.info("ListenerRegistryBroadcastReceiver.onReceive: %s", updateInfo)
                    synchronized(target) {
                        // Listeners are iterated from a HashSet copy under the target's lock, so a
                        // callback that adds or removes listeners does not disturb the loop.
                        for (listener in HashSet(target.listeners)) {
                            val log = listener.log
                            val onDownloaded = listener.onDownloaded
                            // Only a value of 11 in field a calls onDownloaded; any other value
                            // passes every listener without effect.
                            if (updateInfo.a == 11) {
                                log.write("New version downloaded")
                                onDownloaded.invoke()
                            }
                        }
                    }
                }
            }

            0 -> {
                intent!!
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
                    intent.extras?.let { bundle ->
                        val status = bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status
                        // Only status code 0, success in Play services, posts the consent intent,
                        // wrapped in ConsentRequest and Event; a missing consent intent posts
                        // nothing.
                        if (status.statusCode == 0) {
                            bundle.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")?.let { intent2 ->
                                target as SmsRetrieverViewModel
                                (target.delegate as EventStream).post(Event(ConsentRequest(intent2)))
                            }
                        }
                    }
                }
            }

            1 -> {
                (target as BroadcastListener).onBroadcast()
            }

            5 -> {
                val noConnectivity = intent!!.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                target as ConnectivityEmitter
                // A missing EXTRA_NO_CONNECTIVITY reads as false, so such a broadcast reports
                // CONNECTED.
                if (noConnectivity) {
                    target.onNext(ConnectionState.DISCONNECTED)
                } else {
                    target.onNext(ConnectionState.CONNECTED)
                }
            }

            4 -> {
                intent!!
                if ("ru.talvira.app.reminder.AMOUNT_CHANGED" == intent.action) {
                    // The amount is saved to storage before any screen check, so it is kept even
                    // when the home screen is not showing; a missing extra stores 0.
                    val amount = intent.getIntExtra("Amount changed", 0)
                    target as MainUI
                    val storage = AppServices.storage() as AppStorage
                    storage.remindCount = amount
                    val current = target.navigator.currentScreen()
                    // The list is rebuilt only on a HomeScreen that has reached at least CREATED.
                    if (current != null && current is BaseScreen && current is HomeScreen && current.isAtLeast(ScreenState.CREATED)) {
                        val screen = current as HomeScreen
                        @Suppress("UNCHECKED_CAST")
                        val items = screen.contentAdapter.currentItems() as Iterable<HomeItem>
                        var updated = false
                        // Only the reminders section picks up the new amount
                        val newItems = items.map { item ->
                            if (item is HomeSectionItem && item.key == "Reminder list") {
                                updated = true
                                item.withAmount(amount)
                            } else {
                                item
                            }
                        }
                        // Submitting only when a Reminder list section was replaced avoids pushing
                        // an unchanged list.
                        if (updated) {
                            screen.contentAdapter.submitItems(newItems)
                        }
                    }
                }
            }

            2 -> {
                target as AudioRouteMonitor
                // The sticky broadcast replayed at registration is skipped, so capabilities are
                // recomputed only for later route changes.
                if (!isInitialStickyBroadcast) {
                    val deviceList = target.availableDevices()
                    target.onCapabilitiesChanged(
                        AudioCapabilitySource.fromIntent(
                            context,
                            intent,
                            target.attributes as AudioAttrs?,
                            target.routedDevice as AudioDeviceInfo?,
                            deviceList
                        )
                    )
                }
            }

            6 -> {
                // Handling moves onto the monitor's executor, with this receiver and the context
                // handed to the task.
                target as ConnectivityMonitor
                (target.executor as Executor).execute(ReceiverTask(6, this, context))
            }

            3 -> {
                intent!!
                target as BroadcastConstraintTracker
                // trackerType selects the action set, matching the log tags: 0 for charging, 1 for
                // battery level, any other value for storage.
                when (target.trackerType) {
                    0 -> {
                        // A null action returns quietly, unlike the analytics branch, which logs
                        // it.
                        val action = intent.action ?: return
                        WorkLogger.get().debug(ChargingTracker.TAG, "Received $action")
                        // Power connected and charging both set true, power disconnected and
                        // discharging set false, and unlisted actions leave the state untouched.
                        when (action) {
                            "android.intent.action.ACTION_POWER_CONNECTED" -> {
                                target.setState(true)
                            }

                            "android.os.action.CHARGING" -> {
                                target.setState(true)
                            }

                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> {
                                target.setState(false)
                            }

                            "android.os.action.DISCHARGING" -> {
                                target.setState(false)
                            }
                        }
                    }

                    1 -> {
                        val action = intent.action ?: return
                        WorkLogger.get().debug(BatteryLevelTracker.TAG, "Received $action")
                        // The low action sets false and the okay action sets true; any other
                        // action changes nothing.
                        when (intent.action) {
                            "android.intent.action.BATTERY_LOW" -> {
                                target.setState(false)
                            }

                            "android.intent.action.BATTERY_OKAY" -> {
                                target.setState(true)
                            }
                        }
                    }

                    else -> {
                        val action = intent.action ?: return
                        WorkLogger.get().debug(StorageTracker.TAG, "Received $action")
                        // As with battery, low sets false and ok sets true.
                        when (intent.action) {
                            "android.intent.action.DEVICE_STORAGE_LOW" -> {
                                target.setState(false)
                            }

                            "android.intent.action.DEVICE_STORAGE_OK" -> {
                                target.setState(true)
                            }
                        }
                    }
                }
            }

            else -> {
                target as AnalyticsRuntime
                // A null intent or a null action is logged as an error and ends handling;
                // checkInitialized runs before each use of log or worker.
                if (intent == null) {
                    val log = target.log
                    AnalyticsRuntime.checkInitialized(log)
                    log.errors.write("App receiver called with null intent")
                    return
                }
                val str = intent.action
                if (str == null) {
                    val log = target.log
                    AnalyticsRuntime.checkInitialized(log)
                    log.errors.write("App receiver called with null action")
                    return
                }
                // Batches available always posts a task; triggers available posts one only when
                // the TRIGGERS flag is enabled; any other action is logged as unknown.
                if (str != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                    if (str == "com.google.android.gms.measurement.BATCHES_AVAILABLE") {
                        val log = target.log
                        AnalyticsRuntime.checkInitialized(log)
                        log.debug.write("[sgtm] App Receiver notified batches are available")
                        val worker = target.worker
                        AnalyticsRuntime.checkInitialized(worker)
                        // This task receives the receiver itself, while the triggers task below
                        // receives the target.
                        worker.post(AnalyticsTask(this, 20))
                    } else {
                        val log = target.log
                        AnalyticsRuntime.checkInitialized(log)
                        log.errors.write("App receiver called with unknown action")
                    }
                } else {
                    // TriggerFlags.load runs before the enabled check reads the config.
                    TriggerFlags.load()
                    if (target.config.isEnabled(null, AnalyticsFlags.TRIGGERS)) {
                        val log = target.log
                        AnalyticsRuntime.checkInitialized(log)
                        log.debug.write("App receiver notified triggers are available")
                        val worker = target.worker
                        AnalyticsRuntime.checkInitialized(worker)
                        worker.post(AnalyticsTask(target, 21))
                    }
                }
            }
        }
    }
}
