/*
 * Drives a chat screen: it builds the chat client when the view is created, connects on each
 * start, disconnects on each stop and feeds the client's streams into a message list adapter.
 * Typed text, network state, seen ids, responses, history and typing each get an observer on the
 * main thread, and onViewCreated adds those observers to one CompositeDisposable that onDestroy
 * clears along with the connectivity watcher. The companion helpers give the four known message
 * kinds a common id and creation time. replaceMessage uses them to keep the list unique by id and
 * sorted by time. Screen parameters travel through a Bundle under the "params" key.
 */
package ru.talvira.app.screens.chat

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.util.LinkifyCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.sentry.android.core.SentryLogcatAdapter
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import ru.bradetro.sdk.entity.BaseEntity
import ru.bradetro.sdk.entity.Bot
import ru.bradetro.sdk.entity.FileMessage
import ru.bradetro.sdk.entity.GenericMessage
import ru.bradetro.sdk.entity.TextMessage
import ru.bradetro.sdk.logic.a
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenChatBinding as ChatBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.hideKeyboardFromFragment
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import unnamed.ViewUtils
import unnamed.WindowInsetKind
import unnamed.AdapterScrollObserver
import unnamed.CancelReason
import unnamed.ChatBindingHolder
import unnamed.ChatActionClickListener
import unnamed.ChatClientBuilder
import unnamed.ChatMessagesAdapter
import unnamed.timeFormat
import unnamed.ChatParamsNavType
import unnamed.ChatEventHandler
import unnamed.ConnectionParams
import unnamed.ConnectivityListener
import unnamed.ConnectivityReceiver
import unnamed.DefaultNetworkCallback
import unnamed.ErrorLogger
import unnamed.ErrorReporter
import unnamed.FileInfo
import unnamed.FileSaveContract
import unnamed.FunctionConsumer
import unnamed.HandlerErrorConsumer
import unnamed.HandlerSlot
import unnamed.HandlerStateConsumer
import unnamed.ImageLoadListener
import unnamed.MessagesHandler
import unnamed.NetworkCall
import unnamed.NetworkManager
import unnamed.OpenFileClickListener
import unnamed.OutgoingMessage
import unnamed.SentFileMessage
import unnamed.MediaPickerCallback
import unnamed.chatMessagesAdapter
import unnamed.toBradetroParameters

/**
 * The order of lifecycle calls matters here. onAttach registers the pickers before the fragment is
 * created. onViewCreated must assign messagesHandler and networkManager before onStart reads
 * networkManager, or the lateinit access throws.
 */
class ChatScreen : AppScreen<ChatBinding>(ChatBinding::class.java, Screen.Chat) {

    companion object {
        /**
         * Received messages are keyed by their server id, and local outgoing and sent-file
         * messages by their uuid. Any other kind gets an empty string, so all such messages share
         * one key.
         */
        fun getMessageId(message: GenericMessage): String {
            return when (message) {
                is FileMessage -> message.id
                is TextMessage -> message.id
                is OutgoingMessage -> message.uuid
                is SentFileMessage -> message.uuid
                else -> ""
            }
        }

        /**
         * Rebuilds the adapter data instead of editing it in place. Outgoing button-event messages
         * are dropped, and the rest are keyed by id, so a later duplicate id overwrites an earlier
         * one. Then the old key is removed, the new message is stored and everything is re-sorted.
         * Example: [A at 1, B at 2] with B replaced by C at 3 gives [A, C]; if C had A's id, only
         * C would remain.
         */
        fun replaceMessage(screen: ChatScreen, oldMessage: GenericMessage, newMessage: GenericMessage) {
            val messages = screen.messageList.data
                .filterNot { it is OutgoingMessage && it.buttonEvent }
                .associateBy { getMessageId(it) }
            val updated = messages.toMutableMap()
            updated.remove(getMessageId(oldMessage))
            updated[getMessageId(newMessage)] = newMessage
            // Messages with no known time sort first, because compareBy ranks null before any
            // Instant.
            screen.messageList.data = updated.values.sortedWith(compareBy { messageCreatedAt(it) })
        }

        /**
         * Adds clickable spans for web addresses, e-mail addresses and phone numbers to a new
         * builder over the text, and returns that builder. Text with none of these comes back with
         * no spans.
         */
        fun linkifyText(text: String): SpannableStringBuilder {
            val spannable = SpannableStringBuilder(text)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The boolean that addLinks returns is not used, since the spannable is changed in
                // place and returned either way.
                Linkify.addLinks(
                    spannable,
                    Linkify.WEB_URLS or
                            Linkify.EMAIL_ADDRESSES or
                            Linkify.PHONE_NUMBERS
                )
                spannable
            } else {
                // before Android 9: androidx's LinkifyCompat gathers web and e-mail links by hand
                // and the platform adds the phone numbers.
                LinkifyCompat.addLinks(
                    spannable,
                    Linkify.WEB_URLS or
                            Linkify.EMAIL_ADDRESSES or
                            Linkify.PHONE_NUMBERS
                )
                spannable
            }
        }

        /**
         * Sent-file messages keep their time in timestamp rather than createdAt. Every known kind
         * is converted to Instant so the kinds compare on one timeline. Other kinds give null.
         */
        fun messageCreatedAt(message: GenericMessage): Instant? = when (message) {
            is FileMessage -> message.createdAt.toInstant()
            is TextMessage -> message.createdAt.toInstant()
            is OutgoingMessage -> message.createdAt.toInstant()
            is SentFileMessage -> message.timestamp.toInstant()
            else -> null
        }
    }


    /**
     * onStart adds one connect observer on every start, and onViewCreated adds the screen's own
     * stream observers. onDestroy clears them all.
     */
    val disposables = CompositeDisposable()
    /**
     * Set by restoreState and read back by saveState; reading it before it is set throws.
     */
    lateinit var chatParams: TargetScreen.Chat.Params

    /**
     * Set in onStart only while the adapter holds no messages. Later starts with messages already
     * loaded keep the first value.
     */
    var openedAtMillis: Long? = null

    val sourceUrl: String = ""
    val sourceTag: String = ""
    val sourceName: String = ""
    // file’s listener initialization
    lateinit var filePickerLauncher: ActivityResultLauncher<String>
    /**
     * Both launchers are assigned in onAttach. The first takes a MIME type string and can return
     * several contents; the second takes a FileInfo for FileSaveContract.
     */
    lateinit var contentPickerLauncher: ActivityResultLauncher<FileInfo>

    lateinit var networkManager: NetworkManager
    /**
     * Non-null only after onViewCreated registered a default network callback, and onDestroy
     * checks it to decide whether to unregister.
     */
    private var networkCallback: DefaultNetworkCallback? = null

    lateinit var messagesHandler: MessagesHandler
    /**
     * Holds the id of the trailing message that was current when the automatic message was last
     * sent, so one trailing message triggers at most one send.
     */
    var lastAutoMessageId: String? = "null"


    /**
     * Sends the marker text only when the chat looks idle. That is when the list is empty, when
     * the last message has no known time, or when the last message is at least an hour old and
     * either comes from a creator that is not a Bot or is a bot text message whose keyboard was
     * pressed. Example: a bot message two hours old with an unpressed keyboard returns early; with
     * a pressed keyboard it sends once.
     */
    fun sendAutomaticMessageIfIdle() {
        val messages = messageList.data
        val lastMessage = messages.lastOrNull()
        val lastMessageInstant = lastMessage?.let { messageCreatedAt(it) }
        val alreadySentId = lastMessage?.let { getMessageId(lastMessage) }
        if (lastMessageInstant != null) {
            val diff = Duration.between(lastMessageInstant, Instant.now())
            // A last message 59 minutes old returns here, while one 61 minutes old goes on to the
            // creator checks.
            if (diff < Duration.ofHours(1)) return
            if (lastMessage!!.creator is Bot) {
                if (lastMessage !is TextMessage) return
                val keyboard = lastMessage.keyboard
                if (keyboard == null || !keyboard.pressed) return
            }
        }

        // After a send, the trailing message's id is stored, so repeated calls with the same last
        // message do nothing until a different message ends the list.
        if (lastAutoMessageId != alreadySentId) {
            val entity: BaseEntity = TextMessage("#!begin_chat_automatic_message!#")
            messagesHandler.send(a.a.j(entity), entity.correlationId)
            lastAutoMessageId = alreadySentId
        }
    }


    /**
     * Builds a fresh connect request from the app's chat token on every start, runs it on the io
     * scheduler and hands success and failure to separate ChatEventHandler instances.
     * networkManager must already be set by onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        onResume()
        val token = App.appContext.chatTokenBradeTro.toBradetroParameters()
        if (messageList.data.isEmpty()) {
            openedAtMillis = System.currentTimeMillis()
        }
        val manager = networkManager
        val connectionParams = ConnectionParams(token, false)
        val connect = NetworkCall(15, manager, connectionParams)
        val request = Single.fromCallable(connect)
        val scheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        val onSuccess = FunctionConsumer(ChatEventHandler(this, 11), 12)
        val onError = FunctionConsumer(ChatEventHandler(this, 14), 15)
        val observer = ConsumerSingleObserver(onSuccess, onError)
        // the connect request runs on the io scheduler and reports back on the scheduler; disposing the observer also cancels the
        // pending connect (Single.subscribe wraps a subscribe failure itself)
        request.subscribeOn(Schedulers.io()).observeOn(scheduler).subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Disconnects on every stop. Any Throwable from disconnect is swallowed without logging, so
     * stopping continues normally.
     */
    override fun onStop() {
        super.onStop()
        try {
            networkManager.disconnect()
        } catch (e: Throwable) {
            return
        }
    }

    /**
     * Observed in setupBinding against the view lifecycle, so a newly created view receives only
     * the latest value.
     */
    val stateObservable = MutableLiveData<String?>()

    val seenIds = HashSet<String>()

    /**
     * Builds the chat client in a fixed order: first the binding holder and the NetworkManager
     * singleton, then the handler's state subscription, then the screen's own subscriptions, which
     * need the holder. If the holder is missing, it calls ErrorReporter.fail and returns with
     * messagesHandler and networkManager unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = ChatClientBuilder()
        val accountName = App.appContext.userProfile?.name
        ChatBindingHolder.instance = ChatBindingHolder(builder)
        val host = builder.host as String
        val networkEnabled = builder.networkEnabled
        // Each view creation replaces the NetworkManager singleton. onDestroy later reads this
        // same instance to find the watcher to unregister.
        NetworkManager.instance = NetworkManager(host, accountName, networkEnabled)
        val createdManager = NetworkManager.instance
        val handler = builder.messagesHandler as MessagesHandler
        val handlerEnabled = builder.handlerEnabled
        handler.enabled = handlerEnabled
        val errorLogger = ErrorLogger(27)
        // The manager's states pass the ErrorLogger filter before the handler's state consumer
        // sees them.
        val managerStates = createdManager.stateStream
        val stateConsumer = HandlerStateConsumer(handler, handlerEnabled)
        val errorConsumer = HandlerErrorConsumer(handler, 16)
        val stateObserver = LambdaObserver(stateConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Observable.subscribe wraps a subscribe failure itself and hands it to RxJavaPlugins.
        managerStates.filter(errorLogger).subscribe(stateObserver)
        val handlerSlot = builder.handlerSlot as HandlerSlot
        val holder = ChatBindingHolder.instance
        if (holder != null) {
            val createdHandler = holder.messagesHandler as MessagesHandler
            handlerSlot.handler = createdHandler
            messagesHandler = createdHandler
            if (ChatBindingHolder.instance != null) {
                networkManager = NetworkManager.instance

                val timerScheduler = Schedulers.computation()
                ObjectHelper.requireNonNull(TimeUnit.MILLISECONDS, "unit is null")
                ObjectHelper.requireNonNull(timerScheduler, "scheduler is null")
                // Only a text value followed by 300 ms without another edit gets through, timed on
                // the computation scheduler. Example: typing "h" and then "hi" 100 ms apart yields
                // just "hi".
                val throttledEvents = eventSource.debounce(300, TimeUnit.MILLISECONDS, timerScheduler)
                val uiScheduler = AndroidSchedulers.mainThread()
                val eventObserver = LambdaObserver(
                    FunctionConsumer(ChatEventHandler(this, 15), 29),
                    FunctionConsumer(ChatEventHandler(this, 7), 2), Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                // observeOn moves the debounced values back to the main thread before the handler
                // runs.
                throttledEvents.observeOn(uiScheduler).subscribe(eventObserver)
                disposables.add(eventObserver)

                // Each stream below follows one pattern: its own LambdaObserver with separate
                // success and error handlers, observation on the main thread, and a place in
                // disposables so onDestroy stops it.
                val networkObserver = LambdaObserver(
                    FunctionConsumer(ChatEventHandler(this, 8), 3),
                    FunctionConsumer(ChatEventHandler(this, 9), 4), Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                networkManager.stateStream.observeOn(uiScheduler).subscribe(networkObserver)
                disposables.add(networkObserver)

                val seenIdsObserver = LambdaObserver(
                    FunctionConsumer(ChatEventHandler(this, 10), 5),
                    FunctionConsumer(ChatEventHandler(this, 16), 24), Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                messagesHandler.seenIdsObservable.observeOn(uiScheduler).subscribe(seenIdsObserver)
                disposables.add(seenIdsObserver)

                val responseObserver = LambdaObserver(
                    FunctionConsumer(ChatEventHandler(this, 1), 25),
                    FunctionConsumer(ChatEventHandler(this, 2), 26), Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                messagesHandler.responseObservable.observeOn(uiScheduler).subscribe(responseObserver)
                disposables.add(responseObserver)

                val historyObserver = LambdaObserver(
                    FunctionConsumer(ChatEventHandler(this, 3), 27),
                    FunctionConsumer(ChatEventHandler(this, 4), 28), Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                messagesHandler.historyObservable.observeOn(uiScheduler).subscribe(historyObserver)
                disposables.add(historyObserver)

                val typingObserver = LambdaObserver(
                    FunctionConsumer(ChatEventHandler(this, 5), 0),
                    FunctionConsumer(ChatEventHandler(this, 6), 1), Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                messagesHandler.isTypingObservable.observeOn(uiScheduler).subscribe(typingObserver)
                disposables.add(typingObserver)

                // connectivity changes are watched by a network callback or, when unavailable, a broadcast receiver
                val context = requireContext()
                val watcher = NetworkManager.instance.connectivityWatcher
                val listener = watcher.listener as ConnectivityListener
                val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && systemService != null) {
                    val callback = DefaultNetworkCallback(listener, systemService)
                    systemService.registerDefaultNetworkCallback(callback)
                    networkCallback = callback
                    return
                }
                watcher.receiver = ConnectivityReceiver(listener, 5, false)
                val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                context.registerReceiver(watcher.receiver as ConnectivityReceiver, filter)
                return
            }
            ErrorReporter.fail("LiveText getInstance() method called too early. Create LiveText instance with BradeTro.Builder()")
            return
        }
        ErrorReporter.fail("LiveText getInstance() method called too early. Create LiveText instance with BradeTro.Builder()")
    }

    /**
     * Undoes the connectivity registration made in onViewCreated. Each field is nulled after
     * unregistering, so a second pass skips it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val context = requireContext()
        val watcher = NetworkManager.instance.connectivityWatcher
        val receiver = watcher.receiver as ConnectivityReceiver?
        if (receiver != null) {
            context.unregisterReceiver(receiver)
            watcher.receiver = null
        }
        val callback = networkCallback
        if (callback != null) {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.unregisterNetworkCallback(callback)
            networkCallback = null
        }
        // drops all subscriptions while the bag stays usable for a later start
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboardFromFragment()
    }

    /**
     * Wires the views to the screen. The list is stacked from the end, an observer is registered
     * on the adapter, and every text edit is pushed into eventSource for the debounced
     * subscription. The loading bar starts out visible.
     */
    override fun setupBinding(views: ChatBinding, inflater: LayoutInflater) {
        ViewUtils.setInsetsListener(views.appBar, top = WindowInsetKind.Padding)

        ViewUtils.enableEdgeToEdge(views.container)

        stateObservable.observe(viewLifecycleOwner) { ChatEventHandler(this, 0)(it) }

        Log.d(tag, "Initialize chat")
        val recycler = views.messagesList
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // stackFromEnd lays items out from the bottom, so the last message is the first one in
        // view.
        manager.stackFromEnd = true
        recycler.layoutManager = manager
        val adapter = messageList
        adapter.registerAdapterDataObserver(AdapterScrollObserver(adapter, recycler, manager))
        recycler.adapter = adapter
        recycler.addItemDecoration(SpaceDividerItemDecoration(RecyclerView.VERTICAL, 16.dp))

        // Every edit emits the full current text, including an empty string after the field is
        // cleared.
        views.messageInput.doAfterTextChanged { eventSource.onNext(it.toString()) }

        views.sendButton.setOnClickListener(ChatActionClickListener(this, 0))
        views.attachButton.setOnClickListener(ChatActionClickListener(this, 1))
        views.toolbar.root.setOnClickListener(ChatActionClickListener(this, 2))

        val progressBar = views.loading.root
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Reads the params through ChatParamsNavType. If nothing is stored, the screen closes with an
     * error and chatParams stays unset.
     */
    override fun restoreState(saved: Bundle) {
        val property = this::chatParams
        val extras = saved.getObjectFromBundle("params", ChatParamsNavType())
        if (extras == null) { closeScreen(CancelReason.Error); return }
        property.set(extras as TargetScreen.Chat.Params)
    }

    /**
     * Uses the same key that restoreState reads, and throws if chatParams was never set.
     */
    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putObjectToBundle("params", chatParams)
        return bundle
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which is why the
     * launchers are set here. Each result goes to a new MediaPickerCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        filePickerLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { MediaPickerCallback(this, 0).onActivityResult(it) }
        contentPickerLauncher = registerForActivityResult(FileSaveContract()) { MediaPickerCallback(this, 1).onActivityResult(it) }
    }

    /**
     * The adapter is created on first access to messageList, and every later access returns that
     * same instance.
     */
    val messageListLazy = lazy { chatMessagesAdapter(this) }
    val messageList: ChatMessagesAdapter get() = messageListLazy.value
    /**
     * A PublishSubject keeps no values, so text emitted while nothing is subscribed is dropped.
     */
    val eventSource = PublishSubject.create<String>()

    /**
     * Fills one file row. The name is the part of the decoded URL after its last slash, and it is
     * shown only when it differs from the raw URL. Example: a/doc%20one.pdf shows "doc one.pdf".
     */
    fun bindFileMessage(
        url: String,
        time: ZonedDateTime,
        timeView: TextView,
        nameView: TextView,
        imageView: ImageView,
        container: View,
        onLoaded: () -> Unit
    ) {
        // URLDecoder also turns + into a space, and a malformed escape such as a lone % makes it
        // throw IllegalArgumentException.
        val decoded = URLDecoder.decode(url, "UTF-8")
        val fileName = decoded.substringAfterLast("/")
        // Hours and minutes, as the text messages show them: 14:05:37.2 is shown as 14:05.
        timeView.text = time.format(timeFormat)
        nameView.text = fileName
        nameView.visibility = if (fileName != url) View.VISIBLE else View.GONE
        imageView.setPadding(0, 10.dp, 0, 0)
        // Glide loads the raw, undecoded URL and shows the placeholder while loading. The listener
        // is given imageView and onLoaded.
        Glide.with(imageView.context).load(url).placeholder(R.drawable.chat_image_placeholder)
            .listener(ImageLoadListener(imageView, onLoaded)).into(imageView)
        container.setOnClickListener(OpenFileClickListener(url, this, fileName, 25))
    }

    /**
     * Targets the last adapter position. With zero or one item, lastIndex is -1 or 0 and nothing
     * scrolls; with five messages it scrolls to position 4. A true instant jumps straight there,
     * otherwise a smooth scroller animates.
     */
    fun scrollToLatest(instant: Boolean) {
        val offset = messageList.data.lastIndex
        if (offset <= 0) return

        val container = binding
        val layoutManager = container.messagesList.layoutManager

        if (instant) {
            layoutManager?.scrollToPosition(offset)
        } else if (layoutManager != null) {
            val scroller = LinearSmoothScroller(Objects.requireNonNull(container.messagesList.context))
            scroller.targetPosition = offset
            layoutManager.startSmoothScroll(scroller)
        }
    }

    /**
     * Picks the newest message with a non-blank id, so kinds with an empty id are skipped, and an
     * empty list returns at once. Any exception while resending is logged through Sentry's logcat
     * adapter, shown to the user, and closes the screen.
     */
    fun resendLastMessage() {
        val lastMessage = messageList.data.lastOrNull { !getMessageId(it).isNullOrBlank() } ?: return
        try {
            messagesHandler.resendMessage(getMessageId(lastMessage))

        } catch (e: Exception) {
            SentryLogcatAdapter.w(tag, "Failed to communicate with BradeTro", e)
            showMessage(R.string.Chat_Error_Failed)
            closeScreen(CancelReason.Error)
        }
    }
}
