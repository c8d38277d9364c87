@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import ru.talvira.app.MainViewModel
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.accessibility.AccessibilityManager
import io.appmetrica.analytics.AppMetrica
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.logic.TrackingUseCase
import ru.talvira.app.logic.updateConfig
import ru.talvira.app.screens.reminder.AReminderScreen
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.reminder.ReminderProcessingService

/**
 * One suspend lambda type serves twelve different bodies, chosen by tag. Source and action hold
 * captured values. Label holds either a captured value or the receiver passed to create.
 */
internal class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    val tag: Int
    var label: Any? = null
    val source: Any?
    val action: Any?

    constructor(source: Any?, action: Any?, completion: Continuation<*>?, tag: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.tag = tag
        this.source = source
        this.action = action
    }

    constructor(label: Any?, source: Any?, action: Any?, completion: Continuation<*>?, tag: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.tag = tag
        this.label = label
        this.source = source
        this.action = action
    }

    /**
     * Builds a fresh instance for each run. Tags 1 to 7 store the receiver value in label so the
     * body can check it. Tags 0 and 8 to 11 ignore value and copy the captured label instead.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val tag = tag
        val action = action
        val source = source
        when (tag) {
            0 -> return SuspendTask(label as AReminderScreen, source as MainUI, action as ApiProductReminder, completion, 0)
            // 1-5 (chat): their bodies run as lambdas on the chat screen's scope (see invokeSuspend)
            // 6, 8, 9, 10: left out, see invokeSuspend
            7 -> {
                val suspendTask = SuspendTask(source as MainViewModel, action as AlarmManager, completion, 7)
                suspendTask.label = value
                return suspendTask
            }
            else -> return SuspendTask(label as TrackingUseCase, source as Context, action as Configuration, completion, 11)
        }
    }

    /**
     * Every call creates a new instance and starts it from the beginning with a Unit result, so no
     * state carries over between invocations.
     */
    override operator fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        return when (tag) {
            // 6 (its receiver was a StringValue): left out, see invokeSuspend
            else -> (create(coroutineScope as CoroutineScope, continuation as Continuation<*>) as SuspendTask)
                .invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The result argument is never read. Every branch returns Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val tag = tag
        val action = action
        val label = label
        val source = source
        when (tag) {
            0 -> {
                Log.v((label as AReminderScreen).getTag(), "Notify ReminderProcessing service to create schedules")
                val mainUI = source as MainUI
                val id = (action as ApiProductReminder).productReminderId
                val intent = Intent(mainUI, ReminderProcessingService::class.java)
                intent.putExtra("action", "update_reminder")
                intent.putExtra("reminderId", id)
                ServiceLauncher.start(mainUI, intent)
            }
            // 1 (chat: show a file being sent) -> now a lambda in unnamed/FileUploadCallback.kt, kind 0
            // 2 (chat: show a text being sent) -> now a lambda in unnamed/ChatActionClickListener.kt (onSubscribe)
            // 3 (chat: send failed, text restored) -> now a lambda in unnamed/ChatActionClickListener.kt (onError)
            // 4 (chat: connection state) -> now a lambda in unnamed/ChatEventHandler.kt, event 8
            // 5 (chat: history merged into the list) -> now a lambda in unnamed/ChatEventHandler.kt, event 10
            // 6: another version's cart item store (StringValue has no update, CartItemKey exists nowhere; nothing creates this tag).
            7 -> {
                val alarmManager = action as AlarmManager
                val coroutineScope = label as CoroutineScope
                val mainViewModel = source as MainViewModel
                val data = App.localData
                // The please-return notification stays enabled only while signed out on the first
                // installed version. Any other state disables it.
                if (data.pleaseReturnNotificationEnabled && (data.isLoggedIn || !data.isFirstInstallVersion)) {
                    data.pleaseReturnNotificationEnabled = false
                }
                // The three blocks below have the same shape. A blank id means nothing is pending.
                // Each block clears the stored id, tracks the event, cancels the alarm, and then
                // launches the cancel request. The blocks differ only in the field, event, intent
                // builder and kind (0, 1 or 2).
                val cardFilledNotificationId = data.cardFilledNotificationUUID
                if (!cardFilledNotificationId.isBlank()) {
                    data.cardFilledNotificationUUID = ""
                    App.events.logPushScheduleCancelled(Event.PushType.AbandonedCart)
                    Log.d("MainViewModel", "Cancel card filled notification [id: $cardFilledNotificationId]")
                    alarmManager.cancel(mainViewModel.cartReminderIntent(cardFilledNotificationId))
                    coroutineScope.launch { CancelNotificationCoroutine(mainViewModel, cardFilledNotificationId, 0).run() }
                }
                val lastSeenNotificationId = data.lastSeenProductNotificationUUID
                if (!lastSeenNotificationId.isBlank()) {
                    data.lastSeenProductNotificationUUID = ""
                    App.events.logPushScheduleCancelled(Event.PushType.MedicamentViewed)
                    Log.d("MainViewModel", "Cancel last seen product notification [id: $lastSeenNotificationId]")
                    alarmManager.cancel(mainViewModel.lastSeenIntent(lastSeenNotificationId))
                    coroutineScope.launch { CancelNotificationCoroutine(mainViewModel, lastSeenNotificationId, 1).run() }
                }
                val pleaseReturnNotificationId = data.pleaseReturnNotificationUUID
                if (!pleaseReturnNotificationId.isBlank()) {
                    data.pleaseReturnNotificationUUID = ""
                    App.events.logPushScheduleCancelled(Event.PushType.PleaseReturn)
                    Log.d("MainViewModel", "Cancel please return notification [id: $pleaseReturnNotificationId]")
                    alarmManager.cancel(mainViewModel.returnReminderIntent(pleaseReturnNotificationId))
                    coroutineScope.launch { CancelNotificationCoroutine(mainViewModel, pleaseReturnNotificationId, 2).run() }
                }
            }
            // 8: NotificationsSettingsScreen's save result (view enabled again, onUpdateFailed on failure); its body is in that screen (saveSubscriptions).
            // 9: PartnerDetailsScreen's scroll to the rules after 300 ms; its body is in that screen (scrollView.postDelayed).
            // 10: another version's seamless MobileID network check (SeamlessChecker, SeamlessNetworkCallback exist nowhere); the program's MobileID sign-in is APhoneCodeScreen's isMobileIdAvailable / authorizeViaMobileId.
            else -> (label as TrackingUseCase).updateConfig(source as Context, action as Configuration)
        }

        return Unit
    }
}
