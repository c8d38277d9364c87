// Stand-in for the BradeTro chat client (outside chat service and its SDK client, not to be had here): a local service that keeps the dialog.
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import ru.bradetro.sdk.entity.AttributesRequest
import ru.bradetro.sdk.entity.DepartmentRequestEntity
import ru.bradetro.sdk.entity.HistoryEntity
import ru.bradetro.sdk.logic.a

/**
 * Sends the visitor's entities (JSON) to the service and hands the service's events to the app's streams,
 * under the names the app reads them by: seenIdsObservable (history), responseObservable (departments),
 * historyObservable (attributes requests), isTypingObservable (dialog state); the service's own messages come as history.
 */
class MessagesHandler {
    var enabled = true
    var connected = false
    val seenIdsObservable = PublishSubject.create<Any>()
    val responseObservable = PublishSubject.create<Any>()
    val historyObservable = PublishSubject.create<Any>()
    val isTypingObservable = PublishSubject.create<Any>()

    init {
        // What the service adds on its own (bot replies) comes in as history while connected; else on the next connect.
        ChatService.listeners.add { added -> if (enabled && connected) seenIdsObservable.onNext(HistoryEntity().apply { messages = added }) }
    }

    /**
     * Sends an entity at once (callers that don't subscribe still send); the single answers the service's response,
     * or fails while not connected.
     */
    fun send(json: String, correlationId: String): Single<Any> {
        val outcome = runCatching {
            check(enabled && connected) { "Not connected to the chat service" }
            ChatService.accept(a.a.k(json)).also { check(it.correlationId == correlationId) }
        }
        return Single.fromCallable { outcome.getOrThrow() }
    }

    fun send(json: String) {
        check(enabled && connected) { "Not connected to the chat service" }
        ChatService.accept(a.a.k(json))
    }

    /** Asks the service again for what came after the message with this id. */
    fun resendMessage(id: String) {
        check(connected) { "Not connected to the chat service" }
        val after = ChatService.messagesAfter(id)
        if (after.isNotEmpty()) seenIdsObservable.onNext(HistoryEntity().apply { messages = after })
    }

    /** On connecting, the service asks for attributes, offers departments until one is chosen, sends history and state. */
    fun onConnectionState(state: ConnectionState) {
        connected = state == ConnectionState.CONNECTED
        if (!connected || !enabled) return
        historyObservable.onNext(AttributesRequest())
        if (ChatService.selectedDepartment == null) {
            responseObservable.onNext(DepartmentRequestEntity().apply { departments = ChatService.departments.toMutableList() })
        }
        seenIdsObservable.onNext(HistoryEntity().apply { messages = synchronized(ChatService) { ChatService.history.toMutableList() } })
        isTypingObservable.onNext(ChatService.dialogState())
    }
}

class HandlerSlot {
    var handler: MessagesHandler? = null
}

/** Hands the connection states to the handler. */
class HandlerStateConsumer(val handler: MessagesHandler, val enabled: Boolean) : Consumer<Any?> {
    override fun accept(value: Any?) {
        if (enabled) handler.onConnectionState(value as ConnectionState)
    }
}

class HandlerErrorConsumer(val handler: MessagesHandler, val kind: Int) : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        handler.connected = false
        android.util.Log.e("BradeTro", "connection state", value)
    }
}

/** The connection states are taken as they come. */
class ErrorLogger(val kind: Int) : Predicate<Any> {
    override fun test(value: Any): Boolean = true
}
