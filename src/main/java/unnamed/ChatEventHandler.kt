/*
 * Routes events from the chat service to the chat screen, picking the behaviour by the eventType
 * code given at construction, so each instance handles exactly one code. The code also fixes the
 * type the incoming value is cast to: strings, entities, dialog or connection states, or
 * throwables for the error codes, which are logged through SentryLogcatAdapter. Code 1 creates
 * further instances with codes 12 and 13 to receive the result of the department selection it
 * sends. View changes run inside screen.launchScope() coroutines and work on the screen's binding,
 * message list and stateObservable.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Lifecycle
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.bradetro.sdk.entity.AttributesEntity
import ru.bradetro.sdk.entity.AttributesRequest
import ru.bradetro.sdk.entity.BaseEntity
import ru.bradetro.sdk.entity.Department
import ru.bradetro.sdk.entity.DepartmentRequestEntity
import ru.bradetro.sdk.entity.DialogState
import ru.bradetro.sdk.entity.HistoryEntity
import ru.bradetro.sdk.entity.BradeTroError
import ru.bradetro.sdk.entity.ResponseEntity
import ru.bradetro.sdk.entity.TextMessage
import ru.bradetro.sdk.entity.TypingEvent
import ru.bradetro.sdk.logic.a
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.chat.ChatScreen

/**
 * Acts as a plain function so one class can back many callbacks; eventType never changes after
 * construction, so an instance always takes the same branch of invoke.
 */
class ChatEventHandler(
    val screen: ChatScreen,
    val eventType: Int
) : (Any?) -> Any? {

    /**
     * Every branch casts value to the type its code expects, so a value of the wrong kind for an
     * instance's code fails the cast before anything else happens.
     */
    override fun invoke(value: Any?): Any? {
        return when (eventType) {
            0 -> {
                val text = value as String
                screen.showErrorNotification(text)
                Unit
            }
            1 -> {
                // Only the first department is used. With an empty list the count is still logged,
                // but nothing is sent and resendLastMessage is not called.
                val entity = value as DepartmentRequestEntity
                Log.d(screen.logTag, "Got ${entity.departments.size} destination(s)")
                val departments = entity.departments
                if (departments.isNotEmpty()) {
                    val department = departments.first()
                    val handler = screen.messagesHandler
                    val selection: BaseEntity = Department(department.id)
                    // The selection's correlationId is passed along with the result of a.a.j. The
                    // returned response is a reactive single that does nothing until it is
                    // subscribed below.
                    val response = handler.send(a.a.j(selection), selection.correlationId)
                    // Subscribe on the background scheduler, deliver the result on the main thread
                    val subscribeScheduler = Schedulers.io()
                    ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
                    val observeScheduler = AndroidSchedulers.mainThread()
                    if (observeScheduler == null) {
                        throw NullPointerException("scheduler == null")
                        return null
                    }
                    // Success goes to a handler with code 12, which checks the response for an
                    // invalid department. Failure goes to one with code 13, which posts the error
                    // message and logs it.
                    val observer = ConsumerSingleObserver(
                        FunctionConsumer(ChatEventHandler(screen, 12), 13),
                        FunctionConsumer(ChatEventHandler(screen, 13), 14)
                    )
                    // Single.subscribe rethrows fatal errors as they are and any other
                    // non-NullPointerException failure as a NullPointerException with it as the cause.
                    // Disposing the observer also cancels the scheduled subscription.
                    response.subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(observer)
                    screen.disposables.add(observer)
                    // The last message is resent right after subscribing, without waiting for the
                    // selection's response or its error.
                    screen.resendLastMessage()
                }
                Unit
            }
            2 -> {
                val e = value as Throwable
                SentryLogcatAdapter.e(screen.logTag, "departmentRequest", e)
                Unit
            }
            3 -> {
                // Only the type is checked, and null passes; nothing from the request itself is
                // read.
                value as AttributesRequest?
                val source = screen.chatParams
                val text = screen.sourceName
                // The screen entry uses the General params' source name and otherwise the params'
                // class simple name, so Order params give "Order".
                val attributes = hashMapOf(
                    "Версия Android" to Build.VERSION.RELEASE,
                    "Код версии Android" to Build.VERSION.SDK_INT.toString(),
                    "Версия прошивки" to Build.getRadioVersion(),
                    "Номер сборки" to Build.DISPLAY,
                    "Версия приложения Talvira" to "2.18.14",
                    "Устройство" to "${Build.MANUFACTURER} ${Build.MODEL}",
                    "С экрана" to ((source as? TargetScreen.Chat.Params.General)?.source?.name ?: source.javaClass.simpleName)
                )
                // At most one extra entry is added, chosen by the params subtype; a loyalty card
                // without a partner records "Не указан".
                if (source is TargetScreen.Chat.Params.Order) {
                    attributes["Номер Заказа"] = source.orderId.toString()
                } else if (source is TargetScreen.Chat.Params.Search) {
                    attributes["Последний запрос поиска"] = source.query
                } else if (source is TargetScreen.Chat.Params.ProductList) {
                    attributes["Список продуктов"] = source.title
                } else if (source is TargetScreen.Chat.Params.LoyaltyCard) {
                    attributes["Поставщик карты лояльности"] = source.card.partner?.title ?: "Не указан"
                }
                // The cart id is added only when it is not empty.
                if (App.appContext.cartId.isNotEmpty()) {
                    attributes["Ид корзины"] = App.appContext.cartId
                }
                // For a signed-in user, the profile's name, phone and email fill the first three
                // fields, each null when there is no profile. The phone is also stored under
                // "Пользователь".
                if (App.appContext.isLoggedIn) {
                    attributes["Пользователь"] = App.appContext.userPhone
                    val profile = App.appContext.userProfile
                    Log.d(screen.logTag, "Send attributes: $attributes for user ${profile?.phone}")
                    screen.messagesHandler.send(
                        a.a.j(
                            AttributesEntity(
                                profile?.name,
                                profile?.phone,
                                profile?.email,
                                attributes
                            )
                        )
                    )
                } else {
                    // Without sign-in, the same three positions carry the screen's sourceUrl,
                    // sourceName and sourceTag, and no user entry is added.
                    Log.d(screen.logTag, "Send attributes: $attributes for non-authorized user $text")
                    val handler = screen.messagesHandler
                    val sourceUrl = screen.sourceUrl
                    val sourceTag = screen.sourceTag
                    handler.send(
                        a.a.j(
                            AttributesEntity(
                                sourceUrl,
                                text,
                                sourceTag,
                                attributes
                            )
                        )
                    )
                }
                Unit
            }
            4 -> {
                val e = value as Throwable?
                SentryLogcatAdapter.e(screen.logTag, "", e)
                Unit
            }
            5 -> {
                val dialogState = value as DialogState
                Log.d(
                    screen.logTag,
                    "New dialog state: ${dialogState.employeeStatus} / ${dialogState.status} (input enabled: ${dialogState.showInput}})"
                )
                // The employee is read here, so the coroutine works with the state as it was
                // received even if it runs later.
                val dialogEmployee = dialogState.employee
                screen.launchScope().launch {
                    if (isActive) {
                        val views = screen.binding
                        // showInput must be non-null. The !! check runs inside the coroutine, so a
                        // null fails there and not in invoke.
                        views.inputPanel.visibility = if (dialogState.showInput!!) View.VISIBLE else View.GONE
                        // The title is visible only when there is an employee; without one, the
                        // old text stays but is hidden.
                        views.titleText.visibility = if (dialogEmployee == null) View.GONE else View.VISIBLE
                        if (dialogEmployee != null) {
                            views.titleText.text = dialogEmployee.name
                        }
                    }
                }
                Unit
            }
            6 -> {
                val e = value as Throwable
                SentryLogcatAdapter.e(screen.logTag, "dialogStateUpdate", e)
                Unit
            }
            7 -> {
                val e = value as Throwable?
                SentryLogcatAdapter.e(screen.logTag, "typing observe", e)
                Unit
            }
            8 -> {
                val state = value as ConnectionState
                Log.d(screen.logTag, "New connection state: $state")
                // A CONNECTED state resends the last message even when the screen is below CREATED
                // and the views are not updated.
                if (state == ConnectionState.CONNECTED) {
                    screen.resendLastMessage()
                }
                // Below CREATED the views are left untouched, and only the resend above may
                // happen.
                if (!screen.isAtLeast(Lifecycle.State.CREATED)) {
                    Unit
                } else {
                    screen.launchScope().launch {
                        if (isActive) {
                            // While disconnected, the status text replaces the list and both input
                            // controls are disabled.
                            val isDisconnected = (state == ConnectionState.DISCONNECTED)
                            val views = screen.binding
                            views.statusText.visibility = if (isDisconnected) View.VISIBLE else View.GONE
                            views.messagesList.visibility = if (isDisconnected) View.GONE else View.VISIBLE
                            views.messageInput.isEnabled = !isDisconnected
                            views.sendButton.isEnabled = !isDisconnected
                        }
                    }
                    Unit
                }
            }
            9 -> {
                val e = value as Throwable
                SentryLogcatAdapter.e(screen.logTag, "connectionState", e)
                Unit
            }
            10 -> {
                val entity = value as HistoryEntity
                Log.d(screen.logTag, "Got history with ${entity.messages.size} messages")
                // An empty history leaves the list as it is and only tries the automatic message;
                // a non-empty one below CREATED does nothing.
                if (entity.messages.isEmpty()) {
                    screen.sendAutomaticMessageIfIdle()
                } else if (screen.isAtLeast(Lifecycle.State.CREATED)) {
                    screen.launchScope().launch {
                        if (isActive) {
                            // Captured before the merge replaces the data, so scrollToLatest
                            // learns whether the list was empty beforehand.
                            val wasEmpty = screen.messageList.data.isEmpty()
                            // Current items keyed by message, without the local outgoing ones
                            val map = screen.messageList.data.filterNot {
                                // Only OutgoingMessage items with buttonEvent set are dropped, and
                                // other outgoing items stay. If two remaining items share an id,
                                // the later one wins.
                                it is OutgoingMessage && it.buttonEvent
                            }.associateBy { item ->
                                ChatScreen.getMessageId(item)
                            }.toMutableMap()
                            // History replaces entries with the same key; the automatic chat start message is skipped
                            entity.messages.filterNot {
                                // Only an exact content match is skipped.
                                it is TextMessage && it.content == "#!begin_chat_automatic_message!#"
                            }.forEach { item ->
                                map[ChatScreen.getMessageId(item)] = item
                            }
                            // Items are ordered by messageCreatedAt, oldest first, and equal times
                            // keep the map's order. For example, current items A and B merged with
                            // history B and C give A, the history copy of B, and C.
                            screen.messageList.data = map.values.sortedWith(compareBy { ChatScreen.messageCreatedAt(it) })
                            // Scrolling, hiding the bar and logging only happen when the merged list is
                            // not empty. sendAutomaticMessageIfIdle runs in either case.
                            if (screen.messageList.data.isNotEmpty()) {
                                screen.scrollToLatest(wasEmpty)
                                screen.binding.loading.root.visibility = View.GONE

                                // openedAtMillis is cleared after logging, so the load event is
                                // sent at most once until it is set again.
                                val openedAt = screen.openedAtMillis
                                if (openedAt != null) {
                                    // The elapsed time is shown in seconds with one decimal and a
                                    // dot separator, so opening 1500 ms earlier gives "1.5".
                                    // messageCount is the raw history size and counts any skipped
                                    // automatic message.
                                    App.events.logEventWithPairs(
                                        "Chat loaded",
                                        Pair(
                                            "loadTime",
                                            String.format(
                                                Locale.ROOT,
                                                "%#.1f",
                                                (System.currentTimeMillis() - openedAt.toLong()) / 1000.0f
                                            )
                                        ),
                                        Pair("messageCount", entity.messages.size),
                                        firebaseReport = false
                                    )
                                    screen.openedAtMillis = null
                                }
                            }
                            screen.sendAutomaticMessageIfIdle()
                        }
                    }
                }
                Unit
            }
            11 -> {
                val text = value as String
                // The visitor token the service answered with is kept, so the next connect goes on
                // with the same visitor and history.
                screen.launchScope().launch { App.appContext.chatTokenBradeTro = text }
                Unit
            }
            12 -> {
                val response = value as ResponseEntity
                val error = response.error
                // A null error, or any error without INVALID_DEPARTMENT, is ignored.
                if (error != null && error.contains(BradeTroError.INVALID_DEPARTMENT)) {
                    // Looks like we've specified invalid department ID
                    screen.stateObservable.postValue("Была выбрана невалидная комната")
                }
                Unit
            }
            13 -> {
                val e = value as Throwable
                // The throwable's message is posted as it is, so it may be null.
                screen.stateObservable.postValue(e.message)
                SentryLogcatAdapter.e(screen.logTag, "sendDepartmentSelectionEvent", e)
                Unit
            }
            14 -> {
                val e = value as Throwable
                SentryLogcatAdapter.e(screen.logTag, "connect", e)
                // A null message yields "Ошибка соединения null" through string concatenation.
                screen.stateObservable.postValue("Ошибка соединения " + e.message)
                Unit
            }
            15 -> {
                val text = value as String?
                if (text != null) {
                    // Nothing is sent for a null input or when normalizeQuery returns null.
                    val correctedText = StringHelpers.normalizeQuery(text)
                    if (correctedText != null) {
                        try {
                            screen.messagesHandler.send(
                                a.a.j(TypingEvent(correctedText))
                            )
                        } catch (e: Exception) {
                            // Only Exception is caught, so a failed typing update is logged as a
                            // warning and the handler still returns Unit.
                            SentryLogcatAdapter.w(screen.logTag, "Failed to communicate with BradeTro", e)
                        }
                    }
                }
                Unit
            }
            else -> {
                // Every code not listed above, including negative ones, treats value as a
                // history-loading failure.
                val e = value as Throwable
                SentryLogcatAdapter.e(screen.logTag, "history", e)
                Unit
            }
        }
    }
}
