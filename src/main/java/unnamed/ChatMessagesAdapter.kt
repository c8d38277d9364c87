package unnamed

import android.text.format.DateFormat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.sentry.android.core.SentryLogcatAdapter
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ru.bradetro.sdk.entity.ButtonPressedEvent
import ru.bradetro.sdk.entity.FileMessage
import ru.bradetro.sdk.entity.GenericMessage
import ru.bradetro.sdk.entity.KeyboardEntity
import ru.bradetro.sdk.entity.TextMessage
import ru.bradetro.sdk.entity.Visitor
import ru.talvira.app.R
import ru.talvira.app.databinding.ChatListItemIncomeBotMessageBinding
import ru.talvira.app.databinding.ChatListItemIncomeFileBinding
import ru.talvira.app.databinding.ChatListItemIncomeMessageBinding
import ru.talvira.app.databinding.ItemChatBotVariantBinding
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.StrictPresenter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/** The chat's message list: text and file messages, the operator's on the left, the visitor's on the right. */
typealias ChatMessagesAdapter = ListRecyclerViewAdapter<GenericMessage>

/** A chat message's time, hours and minutes (the text rows here and ChatScreen's file rows). */
internal val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Rows: the bot's text with its buttons, incoming text, outgoing text (read check), outgoing text not yet sent, incoming and outgoing
 * files (uploaded or still uploading).
 */
fun chatMessagesAdapter(screen: ChatScreen): ChatMessagesAdapter = ChatMessagesAdapter(
    StrictPresenter<TextMessage, ChatListItemIncomeBotMessageBinding>(
        { it is TextMessage && it.creator !is Visitor && !it.keyboard?.buttons.isNullOrEmpty() },
        ChatListItemIncomeBotMessageBinding::class.java
    ) { views, adapter, pos, item ->
        item!!
        val keyboard = item.keyboard!!
        views.secondTextView.text = DateFormat.format("HH:mm", item.createdAt)
        views.firstTextView.text = ChatScreen.linkifyText(item.content)
        views.recyclerView.layoutManager = LinearLayoutManager(views.root.context)
        // The buttons show until one of them is pressed.
        views.recyclerView.adapter = ListRecyclerViewAdapter(
            if (keyboard.pressed) emptyList() else keyboard.buttons,
            StrictPresenter<KeyboardEntity.Button, ItemChatBotVariantBinding>(
                { it != null }, ItemChatBotVariantBinding::class.java
            ) { buttonViews, _, _, button ->
                button!!
                buttonViews.variantText.text = button.label
                buttonViews.root.setOnClickListener {
                    pressBotButton(screen, keyboard, button)
                    adapter.notifyItemChanged(pos)
                }
            }
        )
    },
    StrictPresenter<TextMessage, ChatListItemIncomeMessageBinding>(
        { it is TextMessage && it.creator !is Visitor }, ChatListItemIncomeMessageBinding::class.java
    ) { views, _, _, item ->
        item!!
        // 24-hour hours and minutes, for example 14:05.
        views.timeText.text = DateFormat.format("HH:mm", item.createdAt)
        views.messageText.text = ChatScreen.linkifyText(item.content)
    },
    StrictPresenter<TextMessage, ItemChatOutgoingBinding>(
        { it is TextMessage }, ItemChatOutgoingBinding::class.java
    ) { views, _, _, item ->
        item!!
        views.timeText.text = DateFormat.format("HH:mm", item.createdAt)
        views.timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chat_read_check, 0)
        views.messageText.text = ChatScreen.linkifyText(item.content)
    },
    StrictPresenter<SentMessage, ItemChatOutgoingBinding>(
        { it is SentMessage }, ItemChatOutgoingBinding::class.java
    ) { views, _, _, item ->
        item!!
        // A local message clears every compound drawable so no check appears.
        views.timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        views.timeText.text = item.createdAt.format(timeFormat)
        views.messageText.text = ChatScreen.linkifyText(item.content)
    },
    StrictPresenter<FileMessage, ChatListItemIncomeFileBinding>(
        { it is FileMessage }, ChatListItemIncomeFileBinding::class.java
    ) { views, _, _, item ->
        item!!
        // A loaded picture lays its row out again (a rebind would load it again from Glide's cache, at once,
        // while the list is laying out).
        screen.bindFileMessage(
            item.url, item.createdAt.toInstant().atZone(ZoneId.systemDefault()),
            views.timeText, views.nameText, views.imageView, views.root
        ) { views.root.requestLayout() }
    },
    StrictPresenter<SentFileMessage, ChatListItemIncomeFileBinding>(
        { it is SentFileMessage }, ChatListItemIncomeFileBinding::class.java
    ) { views, _, _, item ->
        item!!
        screen.bindFileMessage(
            item.url, item.timestamp, views.timeText, views.nameText, views.imageView, views.root
        ) { views.root.requestLayout() }
    }
)

/**
 * Keeps the newest message in view: when messages are added at the end while the list shows its
 * last row, the list scrolls to the new last row.
 */
class AdapterScrollObserver(
    private val adapter: RecyclerView.Adapter<*>,
    private val recycler: RecyclerView,
    private val manager: LinearLayoutManager
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val lastVisible = manager.findLastCompletelyVisibleItemPosition()
        if (lastVisible == -1 || lastVisible >= positionStart - 1) {
            recycler.scrollToPosition(adapter.itemCount - 1)
        }
    }
}

/**
 * A pressed bot button (FilterClickListener3's kind 5): the subject shows as the visitor's message
 * and the button's payload goes to the chat as its event.
 */
private fun pressBotButton(screen: ChatScreen, keyboard: KeyboardEntity, button: KeyboardEntity.Button) {
    screen.logEvent("chat subject chosen", Pair("subject", button.label))
    // Marked before sending, so the buttons go away even if the send fails.
    keyboard.pressed = true
    // Only the text before the first '|' is shown as the outgoing message, or the whole payload if
    // it has no '|'. The full payload is sent in the event.
    val subject = button.payload.substringBefore('|')
    screen.messageList.appendData(listOf(OutgoingMessage(subject, true)), false)
    try {
        screen.messagesHandler.send(ru.bradetro.sdk.logic.a.a.j(ButtonPressedEvent(button.payload)))
    } catch (e: Exception) {
        SentryLogcatAdapter.w(screen.logTag, "Failed to communicate with BradeTro", e)
        screen.showMessage(R.string.feedback_chat_subject_send_error)
    }
}
