package ru.talvira.app.widgets

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import ru.talvira.app.databinding.ItemHomeScreenAdvertBlockBinding
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.screens.AppScreen

/**
 * Banners in a list screen's collapsible toolbar header. A banner counts as seen, and the carousel
 * switches by itself, only while the header is expanded far enough to show it.
 */
class ToolbarAdvertController(
    bannerType: BannerType, screen: AppScreen<*>, bannerName: String = "banner",
) : AnAdvertsController(bannerName, bannerType, screen) {

    private var appBar: AppBarLayout? = null
    private var advertBlock: ItemHomeScreenAdvertBlockBinding? = null

    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, _ -> refreshCurrentBanner() }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Swipes feed the position back so auto-scroll continues from the page shown.
            setPosition(position)
        }
    }

    override fun canAutoScroll(): Boolean = isReady()

    override fun isReady(): Boolean {
        val block = advertBlock?.root ?: return false
        val bar = appBar ?: return false
        // Hidden blocks and headers collapsed over the block do not show the banner.
        return block.isVisible && bar.bottom > block.top + block.height / 2
    }

    override fun onSlideChanged() {
        advertBlock?.pager?.currentItem = getPosition()
    }

    /**
     * Binds the carousel to the header's advert block; [detach] undoes it.
     */
    fun attach(appBar: AppBarLayout, advertBlock: ItemHomeScreenAdvertBlockBinding) {
        detach()
        this.appBar = appBar.also { it.addOnOffsetChangedListener(offsetListener) }
        this.advertBlock = advertBlock
        advertBlock.pager.apply {
            adapter = this@ToolbarAdvertController.adapter
            registerOnPageChangeCallback(pageCallback)
            // The saved position is restored without a smooth-scroll animation.
            setCurrentItem(getPosition(), false)
        }
        refreshCurrentBanner()
        scheduleAutoScroll()
    }

    fun detach() {
        appBar?.removeOnOffsetChangedListener(offsetListener)
        advertBlock?.pager?.unregisterOnPageChangeCallback(pageCallback)
        appBar = null
        advertBlock = null
    }
}
