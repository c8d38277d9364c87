/*
 * Shows the user's favorite products in a list and lets the user remove one by swiping its row to
 * the left. createView inflates the layout and attaches a swipe callback to the list. While the
 * row slides, the callback draws a background, an icon and a label behind it. When the swipe
 * completes, it asks App.data to remove the favorite and then reloads the list. updateListData
 * fetches the favorites and switches between the progress, error, empty and list views. The
 * firstRun flag limits the progress indicator to the first load only.
 */
package ru.cyrafen.talvira.screens.favorites

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.AppsFlyerLib

import kotlin.math.abs

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.CartInfo
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.AProductListScreen
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.account.ChatScreen
import ru.cyrafen.talvira.screens.catalog.FavoriteProductDetailScreen
import ru.cyrafen.talvira.screens.search.SearchScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.ofDp

class FavoriteProductScreen : AProductListScreen(trackName = "FavoriteProducts", group = ScreenGroup.Favorite) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Favorite

    /**
     * Stays true until the first updateListData pass finishes; while it is true, isUpdated toggles
     * the progress indicator, so later reloads do not flash it.
     */
    private var firstRun = true

    override fun createView(): View {
        val view = requireActivity().inflate(R.layout.screen_favorite)
        view.childOnClickListener(R.id.feedback) { goTo(ChatScreen()) }

        val adapter = getProductListAdapter()
        // Swipe to the left removes the product from favorites
        val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                // Reads the row's position at swipe time; the cast assumes every row in this
                // adapter holds a ProductInfo.
                val item = adapter.data[viewHolder.adapterPosition] as ProductInfo
                asyncUI {
                    val removed = App.data.removeFavorite(item.productId, 1).await()
                    // Comparing with true sends both a false and a null result to the failure
                    // branch.
                    if (removed == true) {
                        val data = App.data
                        // Adjusts the cached count locally instead of refetching it; onResume
                        // later overwrites it with the real list size.
                        data.lastFavoriteProductsCount = data.lastFavoriteProductsCount - 1
                        updateListData(cart, AProductListScreen.Action.None)
                    } else {
                        // On failure, rebinding every row brings the swiped-away row back into
                        // place, and the snackbar reports the error.
                        adapter.notifyDataSetChanged()
                        snackBar(R.string.data_error)
                    }
                }
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val itemView = viewHolder.itemView
                    val centerY = (itemView.bottom.toFloat() + itemView.top) / 2f
                    val margin = 24.ofDp()
                    // Draws only for leftward drags (dX zero or negative), the one direction the
                    // callback allows.
                    if (dX <= 0) {
                        val text = resources.getString(R.string.favorite_remove)
                        val textBounds = Rect()
                        val textPaint = Paint()
                        textPaint.flags = Paint.ANTI_ALIAS_FLAG
                        textPaint.textSize = resources.getDimension(R.dimen.textSmall)
                        textPaint.color = ContextCompat.getColor(requireContext(), R.color.favorite_remove_text_color)
                        textPaint.getTextBounds(text, 0, text.length, textBounds)

                        val right = itemView.right.toFloat()
                        val top = itemView.top.toFloat()
                        val bottom = itemView.bottom.toFloat()
                        // The background covers the area the row has uncovered, from its moving
                        // edge to the right border; for example, with right 1080 and dX -300 it
                        // spans 780 to 1080.
                        val background = RectF(right + dX, top, right, bottom)
                        val backgroundPaint = Paint()
                        backgroundPaint.color = ContextCompat.getColor(requireContext(), R.color.favorite_remove_background)
                        c.drawRect(background, backgroundPaint)

                        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_favorite_remove)
                        val iconSource = Rect(0, 0, icon.width - 1, icon.height - 1)
                        // Places the icon a margin away from the right edge, vertically centred on
                        // the row.
                        val iconLeft = right - icon.width - margin
                        val iconTop = centerY - icon.height / 2f
                        val iconBottom = icon.height / 2f + centerY
                        c.drawBitmap(icon, iconSource, RectF(iconLeft, iconTop, right - margin, iconBottom), textPaint)
                        // Places the label left of the icon with a gap of a third of the margin
                        // (margin * 4/3 minus margin), with the baseline half the text height
                        // below the centre.
                        c.drawText(
                            text,
                            right - icon.width - margin * 4f / 3f - textBounds.width(),
                            centerY + textBounds.height() / 2f,
                            textPaint
                        )
                        // Fades the row linearly with drag distance; for example, width 1000 and
                        // dX -250 give alpha 0.75.
                        itemView.alpha = 1f - abs(dX) / itemView.width
                    }
                }
                // The base call draws the translated row after the background, so the row appears
                // above it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }

            // Returning false, together with zero drag flags, disables drag-to-reorder.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false
        }
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        // Binds the shared adapter to the list and hooks the swipe helper onto that same
        // RecyclerView.
        view?.findViewById<RecyclerView>(R.id.list)?.run {
            this.adapter = adapter
            itemTouchHelper.attachToRecyclerView(this)
        }

        return view
    }

    override fun onResume() {
        // Refreshes the cached favorite count only when the fetch succeeds, then lets the main UI
        // update its favorite indicator.
        asyncUI {
            App.data.getFavoriteProducts().await()?.let { App.data.lastFavoriteProductsCount = it.size }
            mainUI?.updateFavoriteData()
        }
        if (!App.data.isUserLoggedIn()) {
            makeChildVisible(R.id.title)
        }
        activity?.let {
            val eventName = "Переход в избранное (товары)"
            val eventValues = mapOf<String, Any>()
            AppsFlyerLib.getInstance().trackEvent(it, eventName, eventValues)
        }
        super.onResume()
    }

    /**
     * Ignores the info and action arguments and always reloads from App.data. A null result shows
     * the error view, and an empty list shows the empty state.
     */
    override fun updateListData(info: CartInfo?, action: AProductListScreen.Action) {
        asyncUI {
            isUpdated(false)
            val favorites = App.data.getFavoriteProducts().await()
            childShow(R.id.error, favorites == null)
            childShow(R.id.list, favorites != null)
            favorites?.let {
                isEmptyLogged(it.isEmpty())
                // For an empty result the adapter is left untouched, because the list is hidden
                // anyway.
                if (it.isNotEmpty()) {
                    val adapter = getProductListAdapter()
                    adapter.data = it
                    adapter.notifyDataSetChanged()
                }
            }
            isUpdated(true)
            firstRun = false
        }
    }

    /**
     * Switches between the empty-state block and the list; the search button gets its listener
     * only when the empty state is shown.
     */
    private fun isEmptyLogged(flag: Boolean) {

        childShow(R.id.empty_logged, flag)
        childShow(R.id.list, !flag)
        if (flag) {
            childOnClickListener(R.id.search) { goTo(SearchScreen()) }
        }
    }

    private fun isUpdated(flag: Boolean) {
        // Acts only before the first load completes, swapping the progress indicator for the list.
        if (firstRun) {
            childShow(R.id.progress, !flag)
            childShow(R.id.list, flag)
        }
    }

    override fun openDetail(item: ProductInfo) {
        // Opens the favorites-specific detail screen, keyed only by the product id.
        goTo(FavoriteProductDetailScreen().with(item.productId))
    }
}
