/*
 * Shows a swipeable gallery of image URLs with a title and a photo counter. `with` must be called
 * before the view is built, because it fills the list, title and start index that the view reads.
 * `createView` inflates the layout, then runs `initView` and `initPager` in that order.
 * `initPager` relies on the lateinit pager and counter that `initView` assigns, so reversing the
 * calls would throw.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.addOnPageChangeListener
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.SimpleViewPagerAdapter

class ImageViewerScreen : AppScreen() {

    private var position = 0
    private var title = ""
    private val images = ArrayList<String>()

    private lateinit var imagePager: ViewPager
    private lateinit var photoCounter: TextView

    fun with(images: ArrayList<String>, title: String, position: Int = 0): ImageViewerScreen {
        // The list is appended to rather than replaced, so calling `with` twice on one instance
        // shows both lists.
        this.images.addAll(images)
        this.position = position
        this.title = title

        return this
    }

    override fun createView(): View {
        val v = requireActivity().inflate(R.layout.screen_images_viewer)

        initView(v)
        initPager()

        return v
    }

    private fun initView(v: View?) {
        v.childOnClickListener(R.id.back_button) {
            goBack()
        }
        imagePager = v.get(R.id.image_viewer_pager) as ViewPager
        v?.findViewById<TextView>(R.id.title)?.let {updateTypeface(it); it.text = title}
        // The `!!` throws if the layout has no counter view, so the layout must provide it.
        photoCounter = v?.findViewById<TextView>(R.id.image_viewer_photo_counter)?.apply {updateTypeface(this)}!!
    }

    private fun initPager() {
        // `onPageSelected` is also called directly with the start index so the counter is filled
        // before any swipe. For example, start index 2 with 5 images shows 3 of 5.
        imagePager.addOnPageChangeListener {
            photoCounter.text = getString(R.string.catalog_detail_photo_counter, it + 1, images.size)
        }.onPageSelected(position)

        // The lambda's own `position` parameter shadows the field; each page inflates an item
        // layout and loads its URL fit-centred.
        imagePager.adapter = SimpleViewPagerAdapter(images, null) { parent: ViewGroup, itemData: String, position: Int ->
            parent.inflate(R.layout.catalog_detail_pager_item, parent, false)?.apply {
                findViewById<ImageView>(R.id.image)?.let { img ->
                    img.scaleType = ImageView.ScaleType.FIT_CENTER
                    Glide
                        .with(img.context)
                        .load(itemData)
                        .into(img)
                }
            }
        }
        // This is set after the adapter so the start index falls within the pages the adapter
        // supplies.
        imagePager.currentItem = position

    }
}
