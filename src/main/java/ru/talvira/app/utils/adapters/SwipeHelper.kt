/*
 * Shows a row of coloured text buttons under a list item swiped left, and sends taps on them to
 * each button's callback. ItemTouchHelper drives the swipe: onChildDraw gets the position's
 * buttons through buttonsGetter (cached in buttonsCache), draws them and scales the item's offset.
 * onSwiped records swipedPosition and copies that position's cached buttons into underlayButtons.
 * A touch listener on the RecyclerView sends touches inside the open row to a GestureDetector,
 * whose confirmed single tap reaches the buttons. Touches outside the row queue it for recovery,
 * and recovery rebinds the row through notifyItemChanged.
 */
package ru.talvira.app.utils.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import unnamed.dpToPx

/**
 * Возможность скрыть определённые кнопки у айтема после свайпа
 * Использование (после присвоения адаптера рвшке): ```
    val swipeHelper = SwipeHelper(this, dimenResId = R.dimen.swipe_buttons_width, roundResId = R.dimen.round_radius_default)
    view.findViewById<RecyclerView>(R.id.rvSimpleRV)?.let { recyclerView ->
        swipeHelper.attachToRecyclerView(recyclerView) { position ->
            val btn = UnderlayButton(
                text = "Удалить",
                imageResId = 0,
                color = ContextCompat.getColor(this@SwipeHelperSimpleHolder.context, R.color.textMainRed)
            ) {
                // Сюда прописываем логику, которая должна происходить после нажатия на кнопку
            }
            mutableListOf(btn)
        }
    }
```
 *
 * @param buttonWidth - размер кнопок
 * @param round - размер скругления границ
 * @param swipeEnabled - лямбда, определяющая, можно ли свайпать айтем
 */
class SwipeHelper(
    context: Context,
    private val buttonWidth: Float,
    private val round: Float,
    private val swipeEnabled: (recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) -> Boolean,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Dimensions are read in pixels via getDimension; a roundResId of 0 means square corners, and
     * swipeEnabled defaults to allowing every item.
     */
    constructor(context: Context,
        @DimenRes dimenResId: Int,
        @DimenRes roundResId: Int = 0,
        swipeEnabled: (recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) -> Boolean = { _, _ -> true }) : this(
        context,
        context.resources.getDimension(dimenResId),
        if (roundResId != 0) context.resources.getDimension(roundResId) else 0f,
        swipeEnabled
    )

    /**
     * The hit area and reported position exist only after draw has run at least once; before that
     * handleClick returns false.
     */
    class UnderlayButton(private val text: String, private val imageResId: Int, val color: Int, private val onClick: (position: Int) -> Unit) {
        private var clickedPosition = 0
        private var buttonRect: RectF? = null

        // Tests the tap against the rectangle stored by the last draw and reports the position
        // that was drawn with it.
        fun handleClick(x: Float, y: Float): Boolean {
            val r = buttonRect
            if (r != null && r.contains(x, y)) {
                onClick(clickedPosition)
                return true
            }
            return false
        }

        // Fills the button rectangle with its colour, then draws the text in white at 16dp,
        // centred both ways.
        fun draw(c: Canvas, rect: RectF, pos: Int) {
            val p = Paint().apply {
                color = this@UnderlayButton.color
            }
            c.drawRect(rect, p)

            p.color = Color.WHITE
            p.textSize = dpToPx(16).toFloat()
            val r = Rect()
            val cHeight = rect.height()
            val cWidth = rect.width()
            p.textAlign = Paint.Align.LEFT
            p.getTextBounds(text, 0, text.length, r)
            // The centring uses the text bounds: with rect 200×100 and bounds left 2, width 60,
            // top -20, bottom 4, x = 100 - 30 - 2 = 68 and the baseline y = 50 + 12 - 4 = 58, so
            // the glyphs span 38..62 around the middle.
            val x = cWidth / 2f - r.width() / 2f - r.left
            val y = cHeight / 2f + r.height() / 2f - r.bottom
            c.drawText(text, rect.left + x, rect.top + y, p)

            // This is kept so a later tap can be hit-tested against what is on screen.
            buttonRect = rect
            clickedPosition = pos
        }
    }

    /**
     * Holds buttons per adapter position, filled lazily in onChildDraw so buttonsGetter runs once
     * per position until the cache is cleared.
     */
    private val buttonsCache = hashMapOf<Int, List<UnderlayButton>>()
    /**
     * Holds positions whose rows must be redrawn closed. add ignores duplicates, so a position is
     * notified once per drain; -1 may be queued and is skipped later.
     */
    private val recoverQueue = object : LinkedList<Int>() {
        override fun add(element: Int): Boolean {
            if (contains(element))
                return false
            return super.add(element)
        }
    }
    /**
     * Holds only the open row's buttons, and taps are sent only to these.
     */
    private val underlayButtons: MutableList<UnderlayButton> = mutableListOf()
    /**
     * A negative value means no row is open, and the touch listener then does nothing.
     */
    private var swipedPosition: Int = -1
    /**
     * Starts at 0.5. After each swipe it becomes buttonCount * 0.5 * buttonWidth divided by the
     * item width.
     */
    private var swipeThreshold = 0.5f
    /**
     * This is lateinit and onChildDraw calls it, so attachToRecyclerView must run before any swipe
     * is drawn.
     */
    private lateinit var buttonsGetter: (position: Int) -> List<UnderlayButton> // Получаем из вьюхолдера инфу по кнопкам
    /**
     * Insert, move and remove shift positions, so the whole cache is dropped; range changes drop
     * only the positions they touch.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            buttonsCache.clear()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            for (i in positionStart until positionStart + itemCount) {
                buttonsCache.remove(i)
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            for (i in positionStart until positionStart + itemCount) {
                buttonsCache.remove(i)
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            buttonsCache.clear()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            buttonsCache.clear()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            buttonsCache.clear()
        }

    }
    /**
     * Only the first button containing the tap fires, and the tap counts as handled either way.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            for (button in underlayButtons) {
                if (button.handleClick(e.x, e.y)) {
                    break
                }
            }
            return true
        }
    }
    private val gestureDetector = GestureDetector(context, gestureListener)
    private var recyclerView: RecyclerView? = null
    /**
     * The same helper is attached and detached again by attachToRecyclerView and
     * detachFromRecyclerView.
     */
    private val itemTouchHelper = ItemTouchHelper(this)

    /**
     * The listener always returns false, so the RecyclerView still gets every touch.
     */
    private fun createTouchListener(recyclerView: RecyclerView): View.OnTouchListener =
        View.OnTouchListener { _, event ->
            if (swipedPosition < 0) return@OnTouchListener false
            // Only the vertical coordinate is compared. A touch within the open row's vertical
            // band goes to the gesture detector, and anywhere else closes the row.
            val point = Point(event.rawX.toInt(), event.rawY.toInt())
            // If the open row has no view holder, for example after it scrolled away, the touch is
            // ignored and the row stays recorded as open.
            val swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition)
            if (swipedViewHolder != null) {
                val swipedItem = swipedViewHolder.itemView
                val rect = Rect()
                swipedItem.getGlobalVisibleRect(rect)
                // Other actions, such as cancel, neither close the row nor reach the detector.
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                    if (rect.top < point.y && rect.bottom > point.y) gestureDetector.onTouchEvent(event)
                    else {
                        recoverQueue.add(swipedPosition)
                        swipedPosition = -1
                        notifyRecoveredPositions()
                    }
                }
            }
            false
        }

    /**
     * Drains the whole queue, skipping negative positions, and rebinds each row through the
     * adapter held at that moment.
     */
    @Synchronized
    private fun notifyRecoveredPositions() {
        while (recoverQueue.isNotEmpty()) {
            recoverQueue.poll()?.let {
                if (it > -1)
                    recyclerView?.adapter?.notifyItemChanged(it)
            }
        }
    }

    /**
     * A different previously open row is queued to close. The new row's buttons come from the
     * cache filled while it was drawn, and if the cache has none the row gets no buttons.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.bindingAdapterPosition
        val prevSwipedPosition = swipedPosition
        if (prevSwipedPosition != pos) recoverQueue.add(prevSwipedPosition)
        swipedPosition = pos
        val buttons = buttonsCache[swipedPosition]
        underlayButtons.clear()
        buttons?.apply {
            underlayButtons.addAll(this)
        }
        // The whole cache is cleared, so every row asks buttonsGetter again on its next draw. With
        // no buttons, the threshold computed next is 0.
        buttonsCache.clear()
        // For example, 2 buttons with buttonWidth 80 give 2 * 0.5 * 80 = 80 px, stored as a
        // fraction of the item width.
        swipeThreshold = underlayButtons.size * 0.5f * buttonWidth / viewHolder.itemView.width
        // This redraws the previously open row closed.
        notifyRecoveredPositions()
    }

    /**
     * Returning 0 disables swiping for this view holder.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if(swipeEnabled(recyclerView, viewHolder)) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    /**
     * @param buttonsGetter лямбда, возвращающая список UnderlayButton для свайпнутого айтема
     */
    fun attachToRecyclerView(recyclerView: RecyclerView, buttonsGetter: (Int) -> List<UnderlayButton>) {
        // Сначала отсоединяем предыдущий, если был
        detachFromRecyclerView()
        // Затем устанавливаем новые значения
        this.buttonsGetter = buttonsGetter
        // buttonsGetter and recyclerView are set before the helper attaches, so the first draw
        // already has them.
        this.recyclerView = recyclerView
        // Теперь добавляем наши реагировки на зарегистрированный
        recyclerView.setOnTouchListener(createTouchListener(recyclerView))
        // The observer is registered only if an adapter is already set, so the adapter must be
        // assigned first.
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Closes the open row, if any (FavoritesScreen.onPause).
     */
    fun reset() {
        // The current position may be -1; the drain skips it.
        recoverQueue.add(swipedPosition)
        swipedPosition = -1
        notifyRecoveredPositions()
    }

    /**
     * When no RecyclerView is held, only the ItemTouchHelper is detached.
     */
    fun detachFromRecyclerView() {
        // Дополнительно отписываемся от всего перед тем как события были перезаписаны
        recyclerView?.apply {
            setOnTouchListener(null)
            try {
                // Unregistering an observer that was never registered throws, for example when the
                // adapter was set after attaching; the exception is swallowed here.
                adapter?.unregisterAdapterDataObserver(dataObserver)
            } catch (e: Exception) { }
        }
        itemTouchHelper.attachToRecyclerView(null)
        this.recyclerView = null
    }

    /**
     * At a tenth of the default, a slower fling still counts as a swipe.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 0.1f
    }

    /**
     * This is 0.5 until the first swipe, then the value onSwiped computed.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    /**
     * This raises the velocity cap to five times the default.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 5.0f
    }

    /**
     * Splits the offset evenly and lays buttons out from the right edge. With dX -160 and 2
     * buttons, the first spans right-80..right and the second right-160..right-80.
     */
    private fun drawUnderlayButtons(c: Canvas, itemView: View, buffer: List<UnderlayButton>, pos: Int, dX: Float) {
        var right = itemView.right.toFloat()
        val dWidth = -1 * dX / buffer.size
        for (button in buffer) {
            val left = right - dWidth
            button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
            right = left
        }

    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        var dXConstraint = dX
        val pos = viewHolder.bindingAdapterPosition
        val itemView = viewHolder.itemView
        // A position below 0 closes the open-row state and skips drawing, including super, so the
        // item is not translated this frame.
        if (pos < 0) {
            swipedPosition = pos
            return
        }
        // Only leftward swipes draw buttons; drags and rightward offsets pass straight to super.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dXConstraint < 0) {
                var buffer = buttonsCache[pos]
                if (buffer == null) {
                    buffer = buttonsGetter(pos)
                    buttonsCache[pos] = buffer
                }

                // Clipping to the item bounds, rounded by round, keeps the background inside the
                // item's corners.
                c.clipPath(RectF(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat()).let {
                    Path().apply { addRoundRect(it, round, round, Path.Direction.CW) }
                })
                // The first button's colour fills the whole area behind the item.
                buffer.firstOrNull()?.let {
                    c.drawColor(it.color)
                }

                /*
                 * Scale the offset by the total buttons width so the buttons appear proportionally to the swipe
                 */
                dXConstraint = buffer.size * dXConstraint * buttonWidth / itemView.width
                // With 2 buttons, buttonWidth 80 and item width 400, a finger offset of -200
                // becomes -80, and -400 becomes -160, the full width of both buttons.
                drawUnderlayButtons(c, itemView, buffer, pos, dXConstraint)
            }
        }
        // super translates the item by the scaled offset, not the raw finger offset.
        super.onChildDraw(c, recyclerView, viewHolder, dXConstraint, dY, actionState, isCurrentlyActive)
    }

    /**
     * Dragging to reorder is disabled.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
}
