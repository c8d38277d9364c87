package unnamed

import android.view.View
import ru.bradetro.sdk.entity.BaseEntity
import ru.bradetro.sdk.entity.TextMessage
import ru.talvira.app.screens.chat.ChatScreen

/**
 * actionId picks the action: 0 sends the typed text, 1 opens the file picker, and any other value
 * goes back.
 */
class ChatActionClickListener(@JvmField val screen: ChatScreen, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val search = screen.binding.messageInput
                val message = search.text.toString()
                // The field is cleared before the empty check, so it is cleared even when nothing
                // is sent.
                search.text?.clear()
                // Empty text sends nothing and logs no event. Whitespace-only text is not empty,
                // so it is still sent.
                if (message.isNotEmpty()) {
                    screen.logEvent("message sent")
                    val outgoingMessage = OutgoingMessage(message, false)
                    val handler = screen.messagesHandler
                    val entity: BaseEntity = TextMessage(message)
                    val single = handler.send(ru.bradetro.sdk.logic.a.a.j(entity), entity.correlationId)
                    val scheduler = RxSchedulers.background
                    RxChecks.requireNonNull(scheduler, "scheduler is null")
                    val onSubscribe = FunctionConsumer(ChatCallback(5, screen, outgoingMessage), 6)
                    val onSuccess = FunctionConsumer(ChatMessageCallback(screen, message, outgoingMessage, 7), 7)
                    val onError = FunctionConsumer(ChatCallback(6, screen, message), 8)
                    val observer = CallbackObserver(onSuccess, onError)
                    // Subscribes on the scheduler; failures other than NullPointerException are wrapped in one.
                    try {
                        val hookObserver = SubscribeHookObserver(observer, onSubscribe)
                        val schedulerObserver = SchedulerHandoffObserver(hookObserver, scheduler)
                        val subscribeTask = ScheduledSubscription(schedulerObserver, single)
                        // The downstream gets the task through onSubscribe before the task is
                        // scheduled on the background scheduler.
                        schedulerObserver.onSubscribe(subscribeTask)
                        val disposable = scheduler.scheduleDirect(subscribeTask)
                        SlotHelper.replace(subscribeTask.taskSlot, disposable)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        FatalErrors.throwIfFatal(e)
                        val failure = NullPointerException("subscribeActual failed")
                        failure.initCause(e)
                        throw failure
                    }
                    // The observer is only added once subscription has not thrown.
                    screen.disposables.add(observer)
                }
            }
            1 -> screen.filePickerLauncher.launch("*/*")
            else -> screen.goBack()
        }
    }
}
