/*
 * Handles three stages of a chat file upload in one callback, with the stage chosen by kind. Kind
 * 0 receives the subscription's Disposable and appends the pending fileMessage to the list. Kind 1
 * takes the upload response, sends it as a FileMessage, blocks for the reply, then swaps the
 * pending entry for one carrying the server id and createdAt. Any other kind treats the value as a
 * Throwable and drops the entry. List changes run in coroutines on the screen's launchScope and
 * are skipped once that scope is no longer active.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.Disposable
import io.reactivex.internal.util.ExceptionHelper
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.bradetro.sdk.entity.BaseEntity
import ru.bradetro.sdk.entity.FileMessage
import ru.bradetro.sdk.entity.FileUploadedResponse
import ru.bradetro.sdk.entity.ResponseEntity
import ru.talvira.app.screens.chat.ChatScreen

class FileUploadCallback(
    val screen: ChatScreen,
    val fileMessage: SentFileMessage,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The Disposable is only type-checked; it is neither kept nor disposed here.
                value as Disposable
                screen.launchScope().launch {
                    if (isActive) {
                        screen.messageList.appendData(listOf(fileMessage), false)
                        screen.scrollToLatest(false)
                    }
                }
            }
            1 -> {
                val response = value as FileUploadedResponse
                val entity: BaseEntity = FileMessage(response)
                val single = screen.messagesHandler
                    .send(ru.bradetro.sdk.logic.a.a.j(entity), entity.correlationId)
                // Blocks until the send request completes
                val observer = BlockingSingleObserver(1)
                single.subscribe(observer)
                // A count of zero means the reply already arrived during subscribe, so await is
                // skipped.
                if (observer.count != 0L) {
                    try {
                        observer.await()
                    } catch (e: InterruptedException) {
                        // On interruption the observer is marked disposed and its upstream is
                        // disposed before the exception is rethrown.
                        observer.disposed = true
                        observer.upstream?.dispose()
                        throw ExceptionHelper.wrapOrThrow(e)
                    }
                }
                val failure = observer.error
                if (failure != null) {
                    throw ExceptionHelper.wrapOrThrow(failure)
                }
                val sentMessage = (observer.value as ResponseEntity).sentMessage
                // If the reply carries no sentMessage, the pending entry stays as it was.
                if (sentMessage != null) {
                    val messageWithId = FileMessage(response).apply {
                        id = sentMessage.id
                        createdAt = sentMessage.createdAt
                    }
                    screen.launchScope().launch {
                        if (isActive) {
                            ChatScreen.replaceMessage(screen, fileMessage, messageWithId)
                            screen.scrollToLatest(false)
                        }
                    }
                }
            }
            else -> {
                val error = value as Throwable
                // Below CREATED, the failure is neither shown nor logged.
                if (screen.isAtLeast(Lifecycle.State.CREATED)) {
                    // The file that failed to upload leaves the list.
                    screen.launchScope().launch {
                        if (isActive) screen.messageList.data = screen.messageList.data - fileMessage
                    }
                    SentryLogcatAdapter.e(screen.logTag, "onFileUpload", error)
                    screen.stateObservable.postValue("Ошибка отправки " + error.message)
                }
            }
        }
    }
}
