package unnamed

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import ru.talvira.app.screens.pharmacies.AMapV2Screen

internal class PharmacyPagerBinder(
    val sharedId: Int,
    val pagerState: PriceRange,
    val selectorSize: Int,
    val addressSize: Int,
    val offset: Int,
    val screen: AMapV2Screen,
    val bottomMargin: Int,
) : Function2<PagerLayoutBinding, PagerContext, Unit> {
    override fun invoke(bindings: PagerLayoutBinding, ctx: PagerContext) {
        val rootLayout: ConstraintLayout = bindings.root
        val padding = InsetsType.Padding
        // The same inset type is applied as padding on all four sides.
        applyInsetPaddings(rootLayout, padding, padding, padding, padding)
        applyInsetsListener(rootLayout)
        val pageSwitch = PageSwitchAction(ctx, 1)
        val bindingSwitch = BindingPageSwitchAction(4, bindings, ctx)
        val page1feature = Page1Params(sharedId, pagerState, selectorSize, pageSwitch, bindingSwitch)
        val page2feature = Page2State(sharedId, addressSize, pageSwitch, bindingSwitch)
        val page3feature = Page3Params(sharedId, offset, pageSwitch, bindingSwitch)
        val pager: ViewPager2 = bindings.pager
        // The list order fixes the pager positions; each delegate claims its page through its
        // matcher.
        val items = ItemList(*arrayOf<PagerPage>(page1feature, page2feature, page3feature))
        val firstDelegate = BindingDelegate(PageInflater.FIRST, Page1Binding::class.java, PageMatcher(20), PageBinder(screen, 7))
        val secondDelegate = BindingDelegate(PageInflater.SECOND, Page2Binding::class.java, PageMatcher(21), PageBinder(screen, 8))
        val thirdDelegate = BindingDelegate(PageInflater.THIRD, Page3Binding::class.java, PageMatcher(22), PageBinder(screen, 9))
        // The adapter has to be set before the dots indicator is attached; the else branch throws
        // if it is missing.
        pager.adapter = DelegatingAdapter(items, arrayOf<AdapterDelegate>(firstDelegate, secondDelegate, thirdDelegate))
        pager.setPageTransformer(ZoomOutPageTransformer(10))
        val wormDots: WormDotsIndicator = bindings.wormDots
        val adapter = pager.adapter
        if (adapter != null) {
            // The observer refreshes the dots whenever the adapter's data changes.
            adapter.registerDataObserver(AdapterChangeObserver(DotsRefreshAction(wormDots, 15), 3))
            wormDots.setPager(ViewPagerHolder(pager))
            wormDots.b()
        } else {
            error("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
        }
        // The cast requires MarginLayoutParams from the parent. Assigning layoutParams again
        // applies the margin.
        val params = wormDots.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        wormDots.layoutParams = params
    }
}
