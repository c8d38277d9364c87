package ru.talvira.app.ui.notification

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b50.ImageLoader
import ee.ImageRequestOptions
import f50.addDivider
import i30.mapToModel
import k30.AppUpdateBinding
import k30.AskChatBinding
import k30.NoPermissionsBinding
import k30.ProductAddedBinding
import k30.SimpleBinding
import q30.ProductModel
import q30.TextSource
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.MainUI
import s40.AppUpdateType
import s40.NotificationHandle
import s40.NotificationHost
import s40.NotificationType
import t40.bindText
import t40.dp
import u40.ItemBinding
import u40.NotificationAdapter
import u40.SwipeCallback
import vd.ImageScale
import vd.RoundedCornersTransform
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Shows in-app notifications keyed by tag. items and expiryByTag are changed only under lock, and
 * auto-dismiss timers run on the main-thread handler. Pinned entries are never evicted, so several
 * pinned ones can keep the count above MAX_ITEMS.
 */
internal class NotificationsController : NotificationHost {

	companion object {
		private const val MSG_REMOVE_ITEM = 0
		/**
		 * ONETIME and DURATION_TIME are duration sentinels. resolveDuration turns -1 into 1500 ms
		 * and -2 into "pinned".
		 */
		const val ONETIME = -1
		const val DURATION_TIME = -2
		private const val MAX_ITEMS = 2
		private const val ONETIME_AUTO_DESMISS_TIME = 1500
		private const val AUTO_DESMISS_TIME = 4000
	}

	private val imageLoader: ImageLoader get() = App.imageLoader()

	/**
	 * Removal timers are posted with the tag as the message object, so
	 * removeCallbacksAndMessages(tag) cancels that tag's pending timer.
	 */
	val handler = Handler(Looper.getMainLooper()) { msg -> handleMessage(msg) }
	private val lock: Lock = ReentrantLock()
	private var items: List<NotificationItem> = emptyList()
	/**
	 * mutableMapOf keeps insertion order, so eviction walks the oldest tags first. Long.MAX_VALUE
	 * marks a pinned entry, and an absent key means the tag is not shown.
	 */
	private val expiryByTag = mutableMapOf<String, Long?>()

	val adapter = NotificationAdapter(
		ItemBinding.ItemBindingEntry(
			predicate = { it is SimpleItem },
			clazz = SimpleBinding::class.java,
			idFunction = { it.id },
			bindFunction = { b, _, _, i: SimpleItem -> b.bindSimpleItem(i) },
		),
		ItemBinding.ItemBindingEntry(
			predicate = { it is AskChatItem },
			clazz = AskChatBinding::class.java,
			idFunction = { it.id },
			bindFunction = { b, _, _, i: AskChatItem -> b.bindAskChatItem(i) }
		),
		ItemBinding.ItemBindingEntry(
			predicate = { it is NoPermissionsItem },
			clazz = NoPermissionsBinding::class.java,
			idFunction = { it.id },
			bindFunction = { b, _, _, i: NoPermissionsItem -> b.bindNoPermissionsItem(i) }
		),
		ItemBinding.ItemBindingEntry(
			predicate = { it is ProductAddedItem },
			clazz = ProductAddedBinding::class.java,
			idFunction = { it.id },
			bindFunction = { b, _, _, i: ProductAddedItem -> b.bindProductAddedItem(i) },
		),
		ItemBinding.ItemBindingEntry(
			predicate = { it is AppUpdateItem },
			clazz = AppUpdateBinding::class.java,
			idFunction = { it.id },
			bindFunction = { b, _, _, i: AppUpdateItem -> b.bindAppUpdateItem(i) },
		),
	)

	val itemsState = MutableLiveData(listOf<NotificationItem>())
	/**
	 * Read outside the lock. While false, every show call returns null and nothing is queued or
	 * scheduled.
	 */
	@Volatile
	private var enabled: Boolean = false

	fun setEnabled(value: Boolean) {
		enabled = value
	}

	private fun SimpleBinding.bindSimpleItem(item: SimpleItem) {
		infoText.bindText { item.text.getText(it) }
		infoText.setCompoundDrawablesRelativeWithIntrinsicBounds(item.type.iconRes, 0, 0, 0)
		// An onClick that returns false keeps the notification on screen. A null or true-returning
		// onClick dismisses it.
		root.setOnClickListener { view ->
			val onClick = item.onClick
			if (onClick != null && !onClick(view)) return@setOnClickListener
			removeByTag(item.tag)
		}
	}

	private fun AskChatBinding.bindAskChatItem(item: AskChatItem) {
		askChatText.setText(item.text)
		askChatButton.setOnClickListener {
			item.goToChatClick()
			removeByTag(item.tag)
		}
		root.setOnClickListener {
			removeByTag(item.tag)
		}
	}

	private fun NoPermissionsBinding.bindNoPermissionsItem(item: NoPermissionsItem) {
		noPermissionsText.setText(item.text)
		noPermissionsButton.setOnClickListener {
			item.openSettings()
			removeByTag(item.tag)
		}
		root.setOnClickListener { view ->
			val onClick = item.onClick
			if (onClick != null && !onClick(view)) return@setOnClickListener
			removeByTag(item.tag)
		}
	}

	private fun ProductAddedBinding.bindProductAddedItem(item: ProductAddedItem) {
		imageLoader.loadImage(
			notificationProductAddedImage,
			item.product.imageUrl,
			ImageLoader.ImageSize.Thumbnail,
			requestOptions = ImageRequestOptions()
				.scale(ImageScale.FIT)
				.transform(RoundedCornersTransform(dp(8)))
		)
		notificationProductAddedButton.setOnClickListener {
			item.toCartClick()
			removeByTag(item.tag)
		}
		root.setOnClickListener {
			removeByTag(item.tag)
		}
	}

	private fun AppUpdateBinding.bindAppUpdateItem(item: AppUpdateItem) {
		val type = item.type
		appUpdateTitle.setText(type.titleRes)
		appUpdateButton.setText(type.buttonTextRes)
		appUpdateIcon.setImageResource(type.iconRes)
		appUpdateButton.setOnClickListener {
			item.onButtonClick()
			removeByTag(item.tag)
		}
		root.setOnClickListener {
			removeByTag(item.tag)
		}
	}

	/**
	 * The default duration 0 resolves to AUTO_DESMISS_TIME (4000 ms).
	 */
	private fun addItem(notification: NotificationItem, duration: Int = 0): NotificationHandle? {
		return if (!enabled) {
			null
		} else {
			lock.withLock {
				// A duplicate tag adds no second row, and the new item's callbacks are dropped. A
				// positive duration restarts the timer, even for an entry stored as pinned. A
				// pinned request leaves the current expiry unchanged.
				val currentExpiry = expiryByTag[notification.tag]
				if (currentExpiry != null) {
					val ms = resolveDuration(duration)
					if (ms > 0L) {
						expiryByTag[notification.tag] = System.currentTimeMillis() + ms
						handler.removeCallbacksAndMessages(notification.tag)
						scheduleExpiry(notification.tag, ms)
					}
					return object : NotificationHandle {
						override fun dismiss() {
							removeByTag(notification.tag)
						}
					}
				}
				// A fresh list is built because the previous one was already passed to itemsState.
				val newItems = items.toMutableList().also { it.add(notification) }
				val ms = resolveDuration(duration)
				if (ms <= 0L) {
					// no auto-dismiss
					expiryByTag[notification.tag] = Long.MAX_VALUE
					// store special value to indicate pinned; using Long.MAX_VALUE
				} else {
					expiryByTag[notification.tag] = System.currentTimeMillis() + ms
					handler.removeCallbacksAndMessages(notification.tag)
					scheduleExpiry(notification.tag, ms)
				}
				// This includes the tag just added. With timed A and B shown, adding C gives
				// keep=[A,B,C] and size 3, so A is removed and the loop stops at 2. If every older
				// entry is pinned, the new timed item evicts itself.
				val keep = expiryByTag.filterValues { it != Long.MAX_VALUE }.keys.toList()
				// пока элементов больше MAX_ITEMS — удаляем самые старые, кроме pinned
				var idx = 0
				while (idx < keep.size && expiryByTag.size > MAX_ITEMS) {
					val tag = keep[idx]
					// не удаляем pinned
					newItems.removeIf { it.tag == tag }
					expiryByTag.remove(tag)
					handler.removeCallbacksAndMessages(tag)
					idx++
				}
				items = newItems
				itemsState.n(newItems)
				object : NotificationHandle {
					override fun dismiss() {
						removeByTag(notification.tag)
					}
				}
			}
		}
	}

	private fun removeByTag(tag: String) {
		lock.withLock {
			handler.removeCallbacksAndMessages(tag)
			items = items.filter { it.tag != tag }
			expiryByTag.remove(tag)
			itemsState.n(items)
		}
	}

	private fun scheduleExpiry(tag: String, ms: Long) {
		// The tag is stored as the message object so handleMessage can find the entry and
		// removeCallbacksAndMessages(tag) can match it.
		val m = Message.obtain(handler, MSG_REMOVE_ITEM, tag)
		handler.sendMessageDelayed(m, ms)
	}

	/**
	 * Any other zero or negative value falls back to 4000 ms. Positive values are used as
	 * milliseconds.
	 */
	private fun resolveDuration(duration: Int): Long {
		val ms = when (duration) {
			DURATION_TIME -> -1L // pinned
			ONETIME -> ONETIME_AUTO_DESMISS_TIME.toLong()
			else -> if (duration <= 0) AUTO_DESMISS_TIME.toLong() else duration.toLong()
		}
		return ms
	}

	private fun enqueue(type: NotificationType, text: TextSource, duration: Int, onClick: ((View) -> Boolean)?): NotificationHandle? {
		return addItem(SimpleItem(type, text, onClick), duration)
	}

	override fun showInfo(text: TextSource, duration: Int, onClick: ((View) -> Boolean)?): NotificationHandle? {
		return enqueue(NotificationType.Info, text, duration, onClick)
	}

	override fun showSuccess(text: TextSource, duration: Int, onClick: ((View) -> Boolean)?): NotificationHandle? {
		return enqueue(NotificationType.Ok, text, duration, onClick)
	}

	override fun showWarning(text: TextSource, duration: Int, onClick: ((View) -> Boolean)?): NotificationHandle? {
		return enqueue(NotificationType.Warning, text, duration, onClick)
	}

	override fun showError(text: TextSource, duration: Int, onClick: ((View) -> Boolean)?): NotificationHandle? {
		return enqueue(NotificationType.Error, text, duration, onClick)
	}

	fun showNoPermissions(
		text: Int,
		onClick: ((View) -> Boolean)? = null,
		openSettings: () -> Unit
	): NotificationHandle? {
		return addItem(NoPermissionsItem(text, openSettings, onClick))
	}

	fun showAskChat(
		text: Int,
		goToChatClick: () -> Unit
	): NotificationHandle? {
		return addItem(AskChatItem(text, goToChatClick))
	}

	fun showProductAdded(
		product: ProductSummary,
		toCartClick: () -> Unit
	): NotificationHandle? {
		return addItem(ProductAddedItem(product.mapToModel(), toCartClick))
	}

	fun showProductAdded(
		product: ProductModel,
		toCartClick: () -> Unit
	): NotificationHandle? {
		return addItem(ProductAddedItem(product, toCartClick))
	}

	fun showAppUpdate(
		type: AppUpdateType,
		onClick: () -> Unit
	): NotificationHandle? {
		return addItem(AppUpdateItem(type, onClick), DURATION_TIME)
	}

	fun install(activity: MainUI, underlyingView: View, target: RecyclerView) {
		target.adapter = adapter
		val manager = object : LinearLayoutManager(target.context) {
			override fun B(): Boolean {
				return false
			}

			override fun A(): Boolean {
				return false
			}
		}
		target.addDivider(dp(16))
		manager.S2(true)
		target.layoutManager = manager

		// пробрасываем касания в нижележащий view
		target.setOnTouchListener { _, motionEvent ->
			underlyingView.dispatchTouchEvent(motionEvent)
			false
		}
		ItemTouchHelper(
			SwipeCallback(2) {
				adapter.removeItemAt(it)
			}
		).attachToRecyclerView(target)
		// Bound to the activity lifecycle, so list updates reach the adapter only while it is
		// active.
		itemsState.observe(activity) { items ->
			adapter.submitList(items)
		}
	}

	private fun handleMessage(msg: Message): Boolean {
		return when (msg.what) {
			MSG_REMOVE_ITEM -> {
				val tag = msg.obj.toString()
				// The stored expiry decides, not the message. A message left over from an earlier
				// schedule reschedules for the remaining time. A message for a tag already removed
				// does nothing.
				val expiry = lock.withLock { expiryByTag[tag] }
				if (expiry != null) {
					if (expiry > System.currentTimeMillis()) {
						// время ещё не наступило, перепланируем
						scheduleExpiry(tag, expiry - System.currentTimeMillis())
					} else {
						removeByTag(tag)
					}
				}
				true
			}
			else -> false
		}
	}

	interface NotificationItem {
		val tag: String
		val id: Long
	}

	private class SimpleItem(
		val type: NotificationType,
		val text: TextSource,
		val onClick: ((View) -> Boolean)?
	) : NotificationItem {
		/**
		 * Deduplication in addItem goes by this tag, which ignores onClick. Two messages with the
		 * same type and text collapse into one even when their handlers differ.
		 */
		override val tag = "SimpleNotification$type$text"
		override val id: Long get() = tag.hashCode().toLong()

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is SimpleItem) return false

			if (type != other.type) return false
			if (text != other.text) return false
			if (onClick != other.onClick) return false

			return true
		}

		override fun hashCode(): Int {
			var result = type.hashCode()
			result = 31 * result + text.hashCode()
			result = 31 * result + (onClick?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "SimpleNotificationItem(type=$type, text=$text, onClick=$onClick)"
		}
	}

	private data class NoPermissionsItem(
		val text: Int,
		val openSettings: () -> Unit,
		val onClick: ((View) -> Boolean)?
	) : NotificationItem {
		override val tag = "NoPermissions$text"
		override val id: Long get() = text.toLong()

		override fun toString(): String {
			return "NoPermissionsNotification(text=$text, openSettings=$openSettings, onClick=$onClick)"
		}
	}

	private class AskChatItem(
		val text: Int,
		val goToChatClick: () -> Unit
	) : NotificationItem {
		override val tag = "AskChat$text"
		override val id: Long get() = text.toLong()

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AskChatItem) return false

			if (text != other.text) return false
			if (goToChatClick != other.goToChatClick) return false

			return true
		}

		override fun hashCode(): Int {
			var result = text
			result = 31 * result + goToChatClick.hashCode()
			return result
		}

		override fun toString(): String {
			return "AskChatNotification(text=$text, goToChatClick=$goToChatClick)"
		}
	}

	private data class ProductAddedItem(
		val product: ProductModel,
		val toCartClick: () -> Unit
	) : NotificationItem {
		constructor(product: ProductSummary, toCartClick: () -> Unit) : this(product.mapToModel(), toCartClick)
		/**
		 * Adding the same product again only extends the existing notification's timer.
		 */
		override val tag = "Product ${product.id}"
		override val id: Long get() = product.id

		override fun toString(): String {
			return "ProductAddedNotification(product=$product, toCartClick=$toCartClick)"
		}
	}

	private data class AppUpdateItem(
		val type: AppUpdateType,
		val onButtonClick: () -> Unit
	) : NotificationItem {
		/**
		 * At most one notification per update type. showAppUpdate always adds it as pinned.
		 */
		override val tag: String get() = type.name
		override val id: Long get() = type.ordinal.toLong()

		override fun toString(): String {
			return "AppUpdateNotification(type=$type, onButtonClick=$onButtonClick)"
		}
	}
}
