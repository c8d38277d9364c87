/*
 * Shows banners as a paged carousel. setData splits the banners into pages of bannersPerPage
 * items, and each page is drawn as a two-column grid inside the outer list adapter. Subclasses own
 * the pager views and call onPageSelected, which stores currentItem, logs page views and restarts
 * the screen timer. On each timer tick, if isEnabled holds, currentItem moves on cyclically, and
 * the subclass redraws and tracks the page now shown. Touching a page cancels the timer, and
 * lifting or cancelling the touch restarts it, while lastPositionUsed keeps one page's views from
 * being logged twice in a row.
 */
package ru.talvira.app.widgets

import android.view.MotionEvent
import android.view.View
import androidx.annotation.UiThread
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.atomic.AtomicInteger
import ru.talvira.api.model.ApiBanner
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemHomeScreenBannerImageBinding
import ru.talvira.app.databinding.PageAdvertsGroupBinding
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.image.ImageHelper
import ru.talvira.app.utils.image.mediaPath

abstract class AnAdvertsGroupController(
    private val bannerName: String,
    private val bannerType: BannerType,
    private val screen: AppScreen,
) {
    /**
     * Each instance takes its own key from the shared counter, so startTimer and cancelTimer act
     * only on this controller's timer.
     */
    private val screenId = "SwitchAdvertGroup-${idCounter.incrementAndGet()}"
    protected val adapter = ListRecyclerViewAdapter(

        CommonRecyclerViewAdapter.StrictPresenter<BannersGroup, PageAdvertsGroupBinding>(
            { true },
            PageAdvertsGroupBinding::class.java,
            BannersGroup::id,
        ) { binding, _, _, groupsData ->
            // Reuse the nested adapter when it already exists, otherwise create and attach a new one
            val itemsAdapter = binding.root.adapter as? ListHolderRecyclerViewAdapter<Any>
                ?: createItemsAdapter().also { binding.root.adapter = it }
            // A recycled page view reuses its nested adapter and only swaps in this page's
            // banners.
            itemsAdapter.setData(groupsData.banners)

            val layoutManager = binding.root.layoutManager
            // The layout manager is replaced only when it is missing, not a grid, or not two
            // columns wide, so a reused view keeps its grid.
            when {
                layoutManager !is GridLayoutManager ->
                    binding.root.layoutManager = GridLayoutManager(binding.root.context, 2)

                layoutManager.spanCount != 2 ->
                    binding.root.layoutManager = GridLayoutManager(binding.root.context, 2)
            }

            // The listener only watches gestures to pause and resume auto switching.
            binding.root.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        screen.cancelTimer(screenId)
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        startAutoSwitch()
                    }
                }
                // Returning false leaves the event unconsumed, so the grid still scrolls and its
                // items still get clicks.
                return@setOnTouchListener false
            }
        }
    )

    @Volatile
    protected var currentItem = 0
        private set
    private var lastPositionUsed: BannersGroup? = null

    @UiThread
    protected abstract fun isEnabled(): Boolean

    @UiThread
    protected abstract fun isCanAutoSwitch(): Boolean

    @UiThread
    protected abstract fun updatePagerViews()

    @UiThread
    protected fun trackPageView(position: Int) {
        // A position outside the adapter's data ends tracking quietly.
        val group = adapter.getOrNull(position) as? BannersGroup ?: return
        // BannersGroup is a data class, so this compares id and banners by value; showing the same
        // page again logs nothing.
        if (lastPositionUsed == group) return
        // Only Advert items are logged, and banner_position is 1-based, so page 0 is reported as
        // 1.
        group.banners.filterIsInstance<Advert>().forEach { advert ->
            val banner = advert.banner
            screen.trackEvent(
                "$bannerName view",
                Pair("banner_id", banner.bannerId),
                Pair("banner_position", position + 1)
            )
            screen.bannerTracker.trackView(banner, bannerType)
        }
        lastPositionUsed = group
    }

    @UiThread
    protected fun startAutoSwitch() {
        // With zero or one page there is nothing to switch to, so no timer starts.
        if (adapter.data.size <= 1) return
        screen.startTimer(screenId, screen.config.bannerSwitchInterval) {
            if (isEnabled()) {
                val itemsCount = adapter.data.size
                val nextItem = currentItem + 1
                // The index wraps to the start. With 3 pages and currentItem 2, nextItem 3 falls
                // outside 0 until 3 and becomes 0; this also resets an index left too large after
                // the data shrank.
                currentItem = if (nextItem in 0 until itemsCount) nextItem else 0
                updatePagerViews()
                trackWhatPageVisible()
            }
        }
    }

    @UiThread
    protected fun onPageSelected(position: Int) {
        currentItem = position
        trackPageView(position)
        startAutoSwitch()
    }

    @UiThread
    fun setData(
        banners: List<ApiBanner>,
    ) {
        // chunked needs a positive bannersPerPage. For example, 5 banners at 4 per page give
        // groups 0 and 1, holding 4 and 1 adverts.
        adapter.setData(banners.chunked(screen.config.bannersPerPage).mapIndexed { index, banners ->
            BannersGroup(index, banners.map { Advert(it) })
        })
    }

    //region + adapters
    protected data class BannersGroup(val id: Long, val banners: List<Any>) {
        /**
         * Lets mapIndexed pass its Int index, which becomes the Long id used as the group's stable
         * key.
         */
        constructor(id: Int, banner: List<Any>) : this(id.toLong(), banner)
    }

    private data class Advert(val banner: ApiBanner)

    // Has no instances, so its presenter never binds anything
    private sealed class Stub

    /**
     * The Advert presenter binds real banners, and the Stub presenter is matched only by Stub
     * items.
     */
    protected fun createItemsAdapter() = ListHolderRecyclerViewAdapter<Any>(
        CommonRecyclerViewAdapter.Presenter<Advert, ItemHomeScreenBannerImageBinding>(
            { it is Advert },
            ItemHomeScreenBannerImageBinding::class.java,
            { it.banner.bannerId },
        ) { binding, _, position, item ->
            val banner = item.banner
            val padH = 16.dp
            val padV = 6.dp

            // Even positions form the left column. With bannersPerPage 4, isAtBottomRow is true
            // for row 1, which holds positions 2 and 3.
            val isAtLeft = position % 2 == 0
            val isAtTopRow = position == 0 || position == 1
            val isAtBottomRow = position / 2 == screen.config.bannersPerPage / 2 - 1

            with(binding) {
                // Outer edges get 16dp and the gap between columns gets 6dp on each side; the top
                // row gets 4dp on top, and the bottom row gets no bottom padding.
                root.setPadding(
                    /* left */if (isAtLeft) padH else padV,
                    /* top */if (isAtTopRow) 4.dp else padV,
                    /* right */if (isAtLeft) padV else padH,
                    /* bottom */if (isAtBottomRow) 0 else padV,
                )
                // Clips the image to the view's outline, along with the rounded-corner transform.
                image.clipToOutline = true
                imageHelper.loadUrl(
                    imageView = image,
                    path = imageUrl(banner),
                    requestOptions = RequestOptions()
                        .transforms(
                            CenterCrop(),
                            RoundedCorners(16.dp),
                        )
                )

                // Visibility is set on both branches because a recycled view may still show the
                // previous banner's label.
                banner.legalInfo?.let { legalInfo ->
                    advertLabel.visibility = View.VISIBLE
                    banner.apply {
                        advertLabelBottom.root.setText(
                            if (isSocial) R.string.advert_label_social else R.string.advert_label
                        )
                    }
                    // Passes the banner id along with the legal info so the dialog can be tied to
                    // the banner.
                    advertLabel.setOnClickListener {
                        screen.showLegalInfo(legalInfo, banner.isSocial, "banner_id" to banner.bannerId)
                    }
                } ?: run {
                    advertLabel.visibility = View.GONE
                }

                // A tap logs the analytics event and the tracker tap before opening the banner's
                // link.
                root.setOnClickListener {
                    with(screen) {
                        trackEvent(
                            "$bannerName tap",
                            "banner_id" to banner.bannerId,
                            "banner_position" to (position + 1)
                        )
                        bannerTracker.trackTap(
                            banner,
                            bannerType
                        )
                        openUrl(banner.url)
                    }
                }
            }
        },
        CommonRecyclerViewAdapter.Presenter<Stub, ItemHomeScreenBannerImageBinding>(
            { it is Stub },
            ItemHomeScreenBannerImageBinding::class.java,
            { throw NullPointerException() },
        ) { binding, _, position, _ ->
            val padH = 16.dp
            val padV = 6.dp

            val isAtLeft = position % 2 == 0
            val isAtTopRow = position == 0 || position == 1
            val isAtBottomRow = position / 2 == screen.config.bannersPerPage / 2 - 1

            with(binding) {
                root.setPadding(
                    /* left */if (isAtLeft) padH else padV,
                    /* top */if (isAtTopRow) 4.dp else padV,
                    /* right */if (isAtLeft) padV else padH,
                    /* bottom */if (isAtBottomRow) 0 else padV,
                )

                image.clipToOutline = true
                image.setImageResource(R.drawable.banner_placeholder)
                throw NullPointerException()
            }
        },
    )
    //endregion

    //region privates
    private val imageHelper: ImageHelper get() = App.imageHelper

    protected fun trackWhatPageVisible() {
        // When auto switching is off or there are no pages, clearing lastPositionUsed lets the
        // next trackPageView log the page again.
        if (isCanAutoSwitch() && adapter.data.isNotEmpty()) {
            trackPageView(currentItem)
        } else {
            lastPositionUsed = null
        }
    }

    companion object {
        private val idCounter = AtomicInteger()

        /**
         * The image URL is the mediaPath of the banner's image.
         */
        fun imageUrl(banner: ApiBanner): String = banner.image.mediaPath
    }
    //endregion
}
