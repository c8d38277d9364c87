package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * What the home block list asks of its screen: the horizontal list under each block, the adverts,
 * the active-order count and the taps.
 */
interface HomeScreenListAdapters {
    fun createProductsAdapter(
        source: ProductEventData,
        params: Array<out Pair<String, Any?>>,
        itemWidth: Float,
    ): DelegateAdapter

    fun sectionAdapter(source: ListSource): RecyclerView.Adapter<*>

    fun adverts(type: AdvertsType): List<Any>

    fun activeOrderCount(): Int

    fun openTarget(target: NavigateTarget)

    fun openBannerLink(link: String)
}
