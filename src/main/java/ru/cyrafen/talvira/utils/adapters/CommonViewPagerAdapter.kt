/*
 * Supplies ViewPager pages from a list of mixed items by picking, for each position, the first
 * presenter whose checker accepts the item. Its viewCreator builds the page view, and that view
 * also serves as the page key. Presenter inflates layoutId, lets viewFiller fill the view, and
 * adds it to the container. destroyItem removes the view again.
 */
package ru.cyrafen.talvira.utils.adapters

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import ru.cyrafen.talvira.utils.inflate

class CommonViewPagerAdapter<T>(
    var data: List<T>,
    private vararg val types: GeneralPresenter<out T>
) : PagerAdapter() {

    open class GeneralPresenter<E>(
        val checker: (Any?) -> Boolean,
        val titleProvider: ((E) -> String)? = null,
        val viewCreator: (Parent: ViewGroup, A: CommonViewPagerAdapter<in E>, Pos: Int, Obj: E) -> View
    )

    open class Presenter<E>(
        checker: (Any?) -> Boolean,
        val layoutId: Int,
        titleProvider: ((E) -> String)? = null,
        val viewFiller: (V: View, Parent: ViewGroup, A: CommonViewPagerAdapter<in E>, Pos: Int, Obj: E) -> Unit
    ) : GeneralPresenter<E>(checker, titleProvider, { parent, adapter, pos, obj ->
        parent.inflate(layoutId, parent, false).also {
            viewFiller.invoke(it, parent, adapter, pos, obj)
            // PagerAdapter leaves attaching the page to instantiateItem, so a custom
            // GeneralPresenter's viewCreator must add its view too.
            parent.addView(it)
        }
    })

    /**
     * Same first-match lookup as getPresenter, but it returns the index, or -1 when no checker
     * accepts the item.
     */
    fun getPresenterIdx(pos: Int): Int {
        val obj = data[pos]
        types.forEachIndexed { i, v ->
            if(v.checker(obj)) {
                return i
            }
        }
        return -1
    }

    fun getPresenter(pos: Int): GeneralPresenter<T>? {
        val obj = data[pos]
        return types.find {
            it.checker(obj)
        } as GeneralPresenter<T>?
    }

    override fun getCount() = data.size

    /**
     * Null when no presenter matches or the matching one has no titleProvider.
     */
    override fun getPageTitle(position: Int): CharSequence? = getPresenter(position)?.titleProvider?.invoke(data[position])

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // An item with no matching presenter fails here with its position and value.
        return (getPresenter(position)
            ?: throw IllegalStateException("No presenter for position $position. Object: ${data[position]}"))
            .viewCreator.invoke(container, this, position, data[position])
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if(obj is View) {
            container.removeView(obj)
        }
    }

    /**
     * Identity holds only because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
