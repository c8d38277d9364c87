/*
 * Keeps the indicator row in step with the ViewPager: each selection greys the previous indicator
 * child and blackens the new one.
 */
package ru.cyrafen.talvira.screens.catalog

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ProductInfo

class PageChangeListener(
        private val screen: AProductDetailScreen,
        private val images: ArrayList<String>,
        private val product: ProductInfo,
        private val selector: LinearLayout?) : ViewPager.OnPageChangeListener {
    var lastIndex = 0

    override fun onPageScrollStateChanged(p0: Int) {
        // do nothing
    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        // do nothing
    }

    /**
     * For example, moving from page 0 to page 2 greys child 0, blackens child 2 and stores 2; with
     * no selector only lastIndex changes.
     */
    override fun onPageSelected(page: Int) {
        selector?.getChildAt(lastIndex)?.setBackgroundResource(R.color.lightGray)
        selector?.getChildAt(page)?.setBackgroundResource(R.color.black)
        lastIndex = page
    }
}
