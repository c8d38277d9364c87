/*
 * Keeps a short stack of in-app notifications in a RecyclerView overlay and dismisses them on
 * timers, taps and swipes. Each show call builds an item and passes it to addItem. Under the lock,
 * addItem updates items and expiryByTag, schedules a delayed message on the main looper, and posts
 * the new list to itemsState. The observer set up in install copies that list into the adapter.
 * Expiry messages come back through handleMessage, which either reschedules or calls removeByTag,
 * the one removal path also used by taps, swipes and handles. Nothing appears until install has
 * run and setEnabled(true) has been called.
 */
package ru.talvira.app.ui.notification

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.databinding.WidgetNotificationAddedToCartBinding as ProductAddedBinding
import ru.talvira.app.databinding.WidgetNotificationAppUpdateBinding as AppUpdateBinding
import ru.talvira.app.databinding.WidgetNotificationAskChatForHelpBinding as AskChatBinding
import ru.talvira.app.databinding.WidgetNotificationBinding as SimpleBinding
import ru.talvira.app.databinding.WidgetNotificationNoPermissionsBinding as NoPermissionsBinding
import ru.talvira.app.model.local.ProductInfo as ProductModel
import ru.talvira.app.model.local.Text as TextSource
import ru.talvira.app.ui.notification.AppUpdateNotificationType as AppUpdateType
import ru.talvira.app.ui.notification.Notification as NotificationHandle
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.image.ImageHelper as ImageLoader
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import unnamed.SwipeToRemoveCallback as SwipeCallback
import unnamed.dpToPx
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NotificationsController {

	companion object {
		private const val MSG_REMOVE_ITEM = 0
		/**
		 * ONETIME and DURATION_TIME are sentinel durations for callers; resolveDuration maps them
		 * to 1500 ms and to pinned.
		 */
		const val ONETIME = -1
		const val DURATION_TIME = -2
		private const val MAX_ITEMS = 2
		private const val ONETIME_AUTO_DESMISS_TIME = 1500
		private const val AUTO_DESMISS_TIME = 4000
	}

	private val imageLoader: ImageLoader get() = App.imageHelper

	/**
	 * Built on the main looper, so expiry messages are handled on the UI thread.
	 */
	val handler = Handler(Looper.getMainLooper()) { msg -> handleMessage(msg) }
	private val lock: Lock = ReentrantLock()
	/**
	 * Replaced with a new list on each change, never mutated in place, and accessed only under
	 * lock.
	 */
	private var items: List<NotificationItem> = emptyList()
	/**
	 * Maps each shown tag to its absolute deadline in epoch ms, or Long.MAX_VALUE when pinned. A
	 * tag being present is what marks it as shown. The map keeps insertion order, which the
	 * eviction in addItem relies on to find the oldest tags.
	 */
	private val expiryByTag = mutableMapOf<String, Long?>()

	/**
	 * Has one presenter per item class. Each is keyed by the item's id and binds through the
	 * matching bind function below.
	 */
	val adapter = ListRecyclerViewAdapter<NotificationItem>(
		presenterOf<SimpleItem, SimpleBinding>({ id }) { _, _, i -> bindSimpleItem(i) },
		presenterOf<AskChatItem, AskChatBinding>({ id }) { _, _, i -> bindAskChatItem(i) },
		presenterOf<NoPermissionsItem, NoPermissionsBinding>({ id }) { _, _, i -> bindNoPermissionsItem(i) },
		presenterOf<ProductAddedItem, ProductAddedBinding>({ id }) { _, _, i -> bindProductAddedItem(i) },
		presenterOf<AppUpdateItem, AppUpdateBinding>({ id }) { _, _, i -> bindAppUpdateItem(i) },
	)

	/**
	 * Filled with postValue, so addItem and removeByTag can run off the main thread; the observer
	 * is attached in install.
	 */
	val itemsState = MutableLiveData(listOf<NotificationItem>())
	/**
	 * Read outside the lock. While false, every show call returns a handle of nothing shown and
	 * nothing is queued or scheduled.
	 */
	@Volatile
	private var enabled: Boolean = false

	fun setEnabled(value: Boolean) {
		enabled = value
	}

	private fun SimpleBinding.bindSimpleItem(item: SimpleItem) {
		textView.text = item.text.getText(textView.context)
		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.type.iconResId, 0, 0, 0)
		// An onClick gets the notification's handle and may dismiss it itself. Without onClick a
		// tap dismisses it.
		root.setOnClickListener {
			val onClick = item.onClick
			if (onClick != null) {
				onClick(handleOf(item.tag))
				return@setOnClickListener
			}
			removeByTag(item.tag)
		}
	}

	/**
	 * Tapping the title runs the chat callback and then dismisses. Tapping anywhere else only
	 * dismisses.
	 */
	private fun AskChatBinding.bindAskChatItem(item: AskChatItem) {
		messageView.setText(item.text)
		titleView.setOnClickListener {
			item.goToChatClick()
			removeByTag(item.tag)
		}
		root.setOnClickListener {
			removeByTag(item.tag)
		}
	}

	/**
	 * The title runs openSettings and dismisses. The root behaves like a simple item: onClick gets
	 * the handle, or a plain tap dismisses.
	 */
	private fun NoPermissionsBinding.bindNoPermissionsItem(item: NoPermissionsItem) {
		messageView.setText(item.text)
		titleView.setOnClickListener {
			item.openSettings()
			removeByTag(item.tag)
		}
		root.setOnClickListener {
			val onClick = item.onClick
			if (onClick != null) {
				onClick(handleOf(item.tag))
				return@setOnClickListener
			}
			removeByTag(item.tag)
		}
	}

	private fun ProductAddedBinding.bindProductAddedItem(item: ProductAddedItem) {
		// Loads a thumbnail scaled with fitCenter and rounded to 8 dp corners.
		imageLoader.loadImageInfo(
			iconView,
			item.product.productImage,
			ImageLoader.ImageSize.Thumbnail,
			requestOptions = RequestOptions()
				.fitCenter()
				.transform(RoundedCorners(dpToPx(8)))
		)
		messageView.setOnClickListener {
			item.toCartClick()
			removeByTag(item.tag)
		}
		root.setOnClickListener {
			removeByTag(item.tag)
		}
	}

	private fun AppUpdateBinding.bindAppUpdateItem(item: AppUpdateItem) {
		val type = item.type
		titleView.setText(type.textResId)
		messageView.setText(type.buttonTextResId)
		iconView.setImageResource(type.iconResId)
		messageView.setOnClickListener {
			item.onButtonClick()
			removeByTag(item.tag)
		}
		root.setOnClickListener {
			removeByTag(item.tag)
		}
	}

	/**
	 * Returns a handle for the item's tag in every case, even when disabled or when the tag was
	 * already shown.
	 */
	private fun addItem(notification: NotificationItem, duration: Int = 0): NotificationHandle {
		return if (!enabled) {
			handleOf(notification.tag)
		} else {
			lock.withLock {
				val currentExpiry = expiryByTag[notification.tag]
				// When the tag is already shown, no second item is added and the existing item is
				// kept as it is. A positive duration only pushes its deadline forward to now plus
				// that duration.
				if (currentExpiry != null) {
					val ms = resolveDuration(duration)
					if (ms > 0L) {
						expiryByTag[notification.tag] = System.currentTimeMillis() + ms
						handler.removeCallbacksAndMessages(notification.tag)
						scheduleExpiry(notification.tag, ms)
					}
					return handleOf(notification.tag)
				}
				// Works on a copy so that items stays unchanged until the final assignment.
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
				// Collects the non-pinned tags oldest first. Tags are evicted from the front while
				// more than MAX_ITEMS are shown. Example: timed A and B are shown and C is added,
				// so the map holds 3 tags; A is removed, leaving B and C. Pinned tags are never
				// evicted.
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
				itemsState.postValue(newItems)
				handleOf(notification.tag)
			}
		}
	}

	/**
	 * The handle captures only the tag, so dismiss keeps working after the item is gone and then
	 * just posts the unchanged list.
	 */
	private fun handleOf(tag: String): NotificationHandle = object : NotificationHandle {
		override fun dismiss() {
			removeByTag(tag)
		}
	}

	/**
	 * Removing an unknown tag changes nothing, but the list is still posted again.
	 */
	fun removeByTag(tag: String) {
		lock.withLock {
			handler.removeCallbacksAndMessages(tag)
			items = items.filter { it.tag != tag }
			expiryByTag.remove(tag)
			itemsState.postValue(items)
		}
	}

	/**
	 * Sends a MSG_REMOVE_ITEM message carrying the tag as obj; handleMessage reads it after ms
	 * milliseconds.
	 */
	private fun scheduleExpiry(tag: String, ms: Long) {
		val m = Message.obtain(handler, MSG_REMOVE_ITEM, tag)
		handler.sendMessageDelayed(m, ms)
	}

	/**
	 * Returns a negative value for pinned and a delay in ms otherwise. Examples: DURATION_TIME
	 * gives -1, ONETIME gives 1500, 0 or any other negative value gives 4000, and 2500 gives 2500.
	 */
	private fun resolveDuration(duration: Int): Long {
		val ms = when (duration) {
			DURATION_TIME -> -1L // pinned
			ONETIME -> ONETIME_AUTO_DESMISS_TIME.toLong()
			else -> if (duration <= 0) AUTO_DESMISS_TIME.toLong() else duration.toLong()
		}
		return ms
	}

	/**
	 * Every simple item goes through this path. Its tag is built from type and text, so repeating
	 * the same type and text refreshes the shown item instead of adding one.
	 */
	private fun enqueue(type: NotificationType, text: TextSource, duration: Int, onClick: ((NotificationHandle) -> Unit)?): NotificationHandle {
		return addItem(SimpleItem(type, text, onClick), duration)
	}

	/**
	 * A duration of 0 gives the 4000 ms default. ONETIME gives 1500 ms, DURATION_TIME pins the
	 * item, and a positive value is used as milliseconds.
	 */
	fun showInfo(text: TextSource, duration: Int, onClick: ((NotificationHandle) -> Unit)?): NotificationHandle {
		return enqueue(NotificationType.Info, text, duration, onClick)
	}

	fun showSuccess(text: TextSource, duration: Int, onClick: ((NotificationHandle) -> Unit)?): NotificationHandle {
		return enqueue(NotificationType.Ok, text, duration, onClick)
	}

	fun showWarning(text: TextSource, duration: Int, onClick: ((NotificationHandle) -> Unit)?): NotificationHandle {
		return enqueue(NotificationType.Warning, text, duration, onClick)
	}

	fun showError(text: TextSource, duration: Int, onClick: ((NotificationHandle) -> Unit)?): NotificationHandle {
		return enqueue(NotificationType.Error, text, duration, onClick)
	}

	// The forms NotificationsDelegate calls: a string resource with its arguments, or ready text.
	fun showInfoNotification(textResId: Int, vararg formatArgs: Any?, duration: Int = 0, onClick: ((NotificationHandle) -> Unit)? = null) =
		showInfo(TextSource.fromResource(textResId, *formatArgs), duration, onClick)

	/**
	 * The CharSequence is turned into a String, so any spans on it are lost.
	 */
	fun showInfoNotification(text: CharSequence, duration: Int = 0, onClick: ((NotificationHandle) -> Unit)? = null) =
		showInfo(TextSource.Direct(text.toString()), duration, onClick)

	fun showGoodNotification(textResId: Int, vararg formatArgs: Any?, duration: Int = 0, onClick: ((NotificationHandle) -> Unit)? = null) =
		showSuccess(TextSource.fromResource(textResId, *formatArgs), duration, onClick)

	fun showGoodNotification(text: CharSequence, duration: Int = 0, onClick: ((NotificationHandle) -> Unit)? = null) =
		showSuccess(TextSource.Direct(text.toString()), duration, onClick)

	fun showWarningNotification(textResId: Int, vararg formatArgs: Any?, duration: Int = 0, onClick: ((NotificationHandle) -> Unit)? = null) =
		showWarning(TextSource.fromResource(textResId, *formatArgs), duration, onClick)

	fun showWarningNotification(text: CharSequence, duration: Int = 0, onClick: ((NotificationHandle) -> Unit)? = null) =
		showWarning(TextSource.Direct(text.toString()), duration, onClick)

	fun showErrorNotification(textResId: Int, vararg formatArgs: Any?, duration: Int = 0, onClick: ((NotificationHandle) -> Unit)? = null) =
		showError(TextSource.fromResource(textResId, *formatArgs), duration, onClick)

	fun showErrorNotification(text: CharSequence, duration: Int = 0, onClick: ((NotificationHandle) -> Unit)? = null) =
		showError(TextSource.Direct(text.toString()), duration, onClick)

	/**
	 * No duration is passed, so this item auto-dismisses after 4000 ms, as do AskChat and
	 * ProductAdded.
	 */
	fun showNoPermissions(
		text: Int,
		onClick: ((NotificationHandle) -> Unit)? = null,
		openSettings: () -> Unit
	): NotificationHandle {
		return addItem(NoPermissionsItem(text, openSettings, onClick))
	}

	fun showAskChat(
		text: Int,
		goToChatClick: () -> Unit
	): NotificationHandle {
		return addItem(AskChatItem(text, goToChatClick))
	}

	fun showProductAdded(
		product: ProductSummary,
		toCartClick: () -> Unit
	): NotificationHandle {
		return addItem(ProductAddedItem(product.toProductInfo(), toCartClick))
	}

	fun showProductAdded(
		product: ProductModel,
		toCartClick: () -> Unit
	): NotificationHandle {
		return addItem(ProductAddedItem(product, toCartClick))
	}

	fun showAppUpdate(
		type: AppUpdateType,
		onClick: () -> Unit
	): NotificationHandle {
		// Passes DURATION_TIME, so update prompts are pinned until tapped, swiped or dismissed
		// through the handle.
		return addItem(AppUpdateItem(type, onClick), DURATION_TIME)
	}

	fun install(activity: MainUI, underlyingView: View, target: RecyclerView) {
		target.adapter = adapter
		// Scrolling is turned off in both directions, so the list only shows what fits.
		val manager = object : LinearLayoutManager(target.context) {
			override fun canScrollVertically(): Boolean {
				return false
			}

			override fun canScrollHorizontally(): Boolean {
				return false
			}
		}
		target.layoutManager = manager
		target.addSpaceDivider(dpToPx(16))
		// With reverseLayout the first item sits at the bottom, and later additions stack above
		// it.
		manager.reverseLayout = true

		// пробрасываем касания в нижележащий view
		target.setOnTouchListener { _, motionEvent ->
			underlyingView.dispatchTouchEvent(motionEvent)
			false
		}
		ItemTouchHelper(
			SwipeCallback {
				// The tag is read before the element is removed at that position. removeByTag then
				// drops the item from the shared state and clears its expiry too.
				val swipedTag = adapter.getOrNull(it)?.tag
				adapter.removeElementAt(it)
				if (swipedTag != null) removeByTag(swipedTag)
			}
		).attachToRecyclerView(target)
		// The observer is bound to the activity's lifecycle, so updates only reach the adapter
		// while the activity is active.
		itemsState.observe(activity) { items ->
			adapter.setData(items)
		}
	}

	/**
	 * The stored deadline is checked again instead of trusting the delay. A message that arrives
	 * early reschedules itself for the time left. A message for a tag that is no longer in the map
	 * is ignored.
	 */
	private fun handleMessage(msg: Message): Boolean {
		return when (msg.what) {
			MSG_REMOVE_ITEM -> {
				val tag = msg.obj.toString()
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

	/**
	 * tag identifies a notification for merging, dismissal and expiry; id is the key the adapter
	 * presenters use.
	 */
	interface NotificationItem {
		val tag: String
		val id: Long
	}

	private class SimpleItem(
		val type: NotificationType,
		val text: TextSource,
		val onClick: ((NotificationHandle) -> Unit)?
	) : NotificationItem {
		/**
		 * Example: an Info item whose text prints as "Saved" gets the tag
		 * "SimpleNotificationInfoSaved". Its id is derived from this tag's hash.
		 */
		override val tag = "SimpleNotification$type$text"
		override val id: Long get() = tag.hashCode().toLong()

		/**
		 * onClick is compared by reference, so items with equal text but different lambda
		 * instances are not equal.
		 */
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
		val onClick: ((NotificationHandle) -> Unit)?
	) : NotificationItem {
		/**
		 * Keyed by the string resource id, so each message has at most one such item; the id
		 * reuses the resource id.
		 */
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
		/**
		 * Keyed by the resource id in the same way as NoPermissionsItem.
		 */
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
		/**
		 * Lets a ProductSummary be converted through toProductInfo before it is stored.
		 */
		constructor(product: ProductSummary, toCartClick: () -> Unit) : this(product.toProductInfo(), toCartClick)
		/**
		 * Adding the same product id again merges into the existing item rather than stacking a
		 * second one.
		 */
		override val tag = "Product ${product.productId}"
		override val id: Long get() = product.productId

		override fun toString(): String {
			return "ProductAddedNotification(product=$product, toCartClick=$toCartClick)"
		}
	}

	private data class AppUpdateItem(
		val type: AppUpdateType,
		val onButtonClick: () -> Unit
	) : NotificationItem {
		/**
		 * One item per update type: the tag is the enum name and the id is its ordinal.
		 */
		override val tag: String get() = type.name
		override val id: Long get() = type.ordinal.toLong()

		override fun toString(): String {
			return "AppUpdateNotification(type=$type, onButtonClick=$onButtonClick)"
		}
	}
}
