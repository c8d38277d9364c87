/*
 * A ViewPager adapter whose pages are views built by viewCreator, one for each element of data.
 * Each created view is also the page's key object, so isViewFromObject compares the two directly
 * and destroyItem removes the key from the container as a view.
 */
package ru.cyrafen.talvira.utils.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class SimpleViewPagerAdapter<T>(
        var data: List<T>,
        private val titleProvider: ((T) -> String)? = null,
        private val viewCreator: (ViewGroup, T, Int) -> View
) : PagerAdapter() {

    override fun getCount() = data.size

    /**
     * Without titleProvider every page title is null.
     */
    override fun getPageTitle(position: Int): CharSequence? = titleProvider?.invoke(data[position])

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = viewCreator(container, data[position], position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) container.removeView(obj)
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
