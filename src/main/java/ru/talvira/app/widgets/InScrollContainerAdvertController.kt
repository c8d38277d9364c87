/*
 * Keeps a banner ViewPager2 inside a NestedScrollView in step with the position held by
 * AnAdvertsController. Pager swipes write back through setPosition, onSlideChanged moves the pager
 * to getPosition, and every scroll of the container calls refreshCurrentBanner. bind must run
 * before isReady, onSlideChanged or detachScrollListener, since those read lateinit fields.
 */
package ru.talvira.app.widgets

import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import ru.talvira.app.databinding.ItemHomeScreenAdvertBlockBinding
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.isVisibleOnScreen

class InScrollContainerAdvertController(
    bannerType: BannerType, screen: AppScreen<*>, bannerName: String,
) : AnAdvertsController(bannerName, bannerType, screen) {

    private val autoScrollAllowed = true
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        refreshCurrentBanner()
    }

    private lateinit var scrollContainer: NestedScrollView
    private lateinit var advertBlock: ItemHomeScreenAdvertBlockBinding

    override fun canAutoScroll(): Boolean = autoScrollAllowed

    /**
     * The controller is ready only while the advert block is visible on screen, which changes as
     * the container scrolls.
     */
    override fun isReady(): Boolean = advertBlock.root.isVisibleOnScreen()

    override fun onSlideChanged() {
        val pager = advertBlock.pager
        // The currentItem setter scrolls smoothly, and the resulting onPageSelected writes the
        // same position back.
        pager.currentItem = getPosition()
    }

    fun detachScrollListener() {
        // The cast picks NestedScrollView's overload instead of View's, which a bare null would
        // leave ambiguous.
        scrollContainer.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    fun bind(
        scrollContainer: NestedScrollView, advertBlock: ItemHomeScreenAdvertBlockBinding,
    ) {
        this.advertBlock = advertBlock
        this.scrollContainer = scrollContainer.also {
            it.setOnScrollChangeListener(scrollListener)
        }
        advertBlock.pager.apply {
            adapter = this@InScrollContainerAdvertController.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setPosition(position)
                }
            })
            // Jumps without animation to the stored position, so a rebound block resumes on the
            // same banner.
            setCurrentItem(getPosition(), false)
        }
        scheduleAutoScroll()
    }
}
