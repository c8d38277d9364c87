/*
 * attach registers the fade listener. It then shows the banners already loaded for this instance,
 * or hides the container and requests them in the screen's lifecycle scope. show picks the banner
 * with the lowest orderNumber, reuses or creates the container's first ImageView, loads the image
 * and wires the tap. A later attach, such as one after the view is re-created, reuses the stored
 * list without a second request.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiBanner
import ru.talvira.app.App
import ru.talvira.app.screens.AppScreen

/**
 * Shows the first banner of a placement in a container under the app bar. The banner fades out as
 * the app bar collapses; a tap opens the banner's link.
 */
class BannerScrollBehavior(private val placement: BannerPlacement, private val screen: AppScreen<*>) {

    lateinit var appBarLayout: AppBarLayout
        private set

    private var container: ViewGroup? = null

    // Loaded once per screen instance; null until the request has answered.
    private var banners: List<ApiBanner>? = null

    val offsetListener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val range = appBar.totalScrollRange
        // Alpha falls linearly as the bar collapses: a range of 200 and an offset of -50 give
        // 0.75, and full collapse gives 0. A range of 0 keeps full opacity instead of dividing by
        // zero.
        container?.alpha = if (range == 0) 1f else 1f - abs(verticalOffset).toFloat() / range
    }

    fun attach(appBar: AppBarLayout, bannerContainer: ViewGroup) {
        appBarLayout = appBar
        container = bannerContainer
        appBar.addOnOffsetChangedListener(offsetListener)
        val loaded = banners
        if (loaded != null) {
            show(loaded)
            return
        }
        bannerContainer.visibility = View.GONE
        screen.lifecycleScope.launch {
            // A failed request counts as no banners, so the container stays hidden.
            val result = runCatching { App.rpc.getBanners(placement) }.getOrNull().orEmpty()
            banners = result
            show(result)
        }
    }

    private fun show(list: List<ApiBanner>) {
        val target = container ?: return
        val banner = list.minByOrNull { it.orderNumber }
        if (banner == null) {
            target.visibility = View.GONE
            return
        }
        val image = (target.getChildAt(0) as? ImageView) ?: ImageView(target.context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            target.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        App.imageHelper.loadImageByPath(image, banner.image)
        image.setOnClickListener {
            screen.logEvent("banner tap", "banner_id" to banner.bannerId)
            screen.openDeepLink(banner.url)
        }
        target.visibility = View.VISIBLE
    }
}
