package unnamed

import android.view.View
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.bradetro.sdk.entity.BaseEntity
import ru.bradetro.sdk.entity.ResponseEntity
import ru.bradetro.sdk.entity.TextMessage
import ru.bradetro.sdk.entity.Visitor
import ru.talvira.app.R
import ru.talvira.app.screens.chat.ChatScreen

/**
 * actionId picks the action: 0 sends the typed text, 1 opens the file picker, and any other value
 * goes back.
 */
class ChatActionClickListener(@JvmField val screen: ChatScreen, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val input = screen.binding.messageInput
                val message = input.text.toString()
                // The field is cleared before the empty check, so it is cleared even when nothing
                // is sent.
                input.text?.clear()
                // Empty text sends nothing and logs no event. Whitespace-only text is not empty,
                // so it is still sent.
                if (message.isNotEmpty()) {
                    screen.logEvent("message sent")
                    val outgoingMessage = OutgoingMessage(message, false)
                    val handler = screen.messagesHandler
                    val entity: BaseEntity = TextMessage(message)
                    val single = handler.send(ru.bradetro.sdk.logic.a.a.j(entity), entity.correlationId)
                    val scheduler = Schedulers.io()
                    ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                    // On subscribe the message shows at once as not yet sent.
                    val onSubscribe = FunctionConsumer({
                        screen.launchScope().launch {
                            if (isActive) {
                                screen.messageList.appendData(listOf(outgoingMessage), false)
                                screen.scrollToLatest(false)
                            }
                        }
                    }, 6)
                    // Once sent, the local message gives way to the text message with the id and time
                    // the service gave it.
                    val onSuccess = FunctionConsumer({ value ->
                        val sentMessage = (value as ResponseEntity).sentMessage
                        if (sentMessage != null) {
                            val sent = TextMessage(message).apply {
                                id = sentMessage.id
                                createdAt = sentMessage.createdAt
                                creator = Visitor()
                            }
                            screen.launchScope().launch {
                                if (isActive) {
                                    ChatScreen.replaceMessage(screen, outgoingMessage, sent)
                                    screen.scrollToLatest(false)
                                }
                            }
                        }
                    }, 7)
                    // A failed send shows an error and puts the text back into the field.
                    val onError = FunctionConsumer({
                        screen.launchScope().launch {
                            if (isActive) {
                                screen.showMessage(R.string.chat_message_send_failed)
                                screen.binding.messageInput.setText(message)
                            }
                        }
                    }, 8)
                    val observer = ConsumerSingleObserver(onSuccess, onError)
                    // Subscribes on the scheduler; Single.subscribe wraps failures other than NullPointerException in one.
                    // The downstream gets its subscription (and the hook runs) before the send is
                    // scheduled on the background scheduler.
                    single.subscribeOn(scheduler).observeOn(scheduler).doOnSubscribe(onSubscribe).subscribe(observer)
                    // The observer is only added once subscription has not thrown.
                    screen.disposables.add(observer)
                }
            }
            1 -> screen.filePickerLauncher.launch("*/*")
            else -> screen.goBack()
        }
    }
}
