/*
 * Sets up the map tutorial overlay. It pads the root by the window insets, builds three page
 * states that share one id and one pair of navigation callbacks, and shows them in a ViewPager2
 * through a delegate adapter with one delegate per page class. A worm-dots indicator is then
 * attached to the pager and lifted by the given bottom margin.
 */
package unnamed

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import ru.talvira.app.databinding.OnboardingMapTutorialBinding
import ru.talvira.app.databinding.OnboardingMapTutorialPage1Binding
import ru.talvira.app.databinding.OnboardingMapTutorialPage2Binding
import ru.talvira.app.databinding.OnboardingMapTutorialPage3Binding
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.screens.pharmacies.MapFiltersState.Price as PriceRange
import ru.talvira.app.utils.InsetType
import ru.talvira.app.utils.applyInsets
import ru.talvira.app.utils.requestInsetsWhenAttached

internal class PharmacyPagerBinder(
    val sharedId: Int,
    val pagerState: PriceRange?,
    val selectorSize: Int,
    val addressSize: Int,
    val offset: Int,
    val screen: AMapV2Screen<*>,
    val bottomMargin: Int,
) : Function2<OnboardingMapTutorialBinding, OnboardingHandle, Unit> {
    override fun invoke(bindings: OnboardingMapTutorialBinding, ctx: OnboardingHandle) {
        val rootLayout: ConstraintLayout = bindings.root
        val padding = InsetType.Padding
        rootLayout.applyInsets(padding, padding, padding, padding)
        rootLayout.requestInsetsWhenAttached()
        // One callback pair is built from the overlay handle and bindings and shared by all three
        // pages, so every page's actions go back to the same handle.
        val pageSwitch = ActionCallback(ctx, 1)
        val bindingSwitch = ActionLambda2(4, bindings, ctx)
        val page1feature = Page1Params(sharedId, pagerState, selectorSize, pageSwitch, bindingSwitch)
        val page2feature = Page2State(sharedId, addressSize, pageSwitch, bindingSwitch)
        val page3feature = Page3Params(sharedId, offset, pageSwitch, bindingSwitch)
        val pager: ViewPager2 = bindings.pager
        // The list order fixes the pager positions; each delegate claims its page through its
        // item class.
        val items = listOf<StateParams>(page1feature, page2feature, page3feature)
        // Each PageBinder gets the screen and its own mode, 7, 8 or 9, one for each page layout.
        val firstDelegate = TypedDelegate(OnboardingMapTutorialPage1Binding::inflate, Page1Params::class.java, PageMatcher(), PageBinder(screen, 7))
        val secondDelegate = TypedDelegate(OnboardingMapTutorialPage2Binding::inflate, Page2State::class.java, PageMatcher(), PageBinder(screen, 8))
        val thirdDelegate = TypedDelegate(OnboardingMapTutorialPage3Binding::inflate, Page3Params::class.java, PageMatcher(), PageBinder(screen, 9))
        // The adapter has to be set before the dots indicator is attached; attachTo throws if it
        // is missing.
        pager.adapter = DelegateAdapter(firstDelegate, secondDelegate, thirdDelegate).apply { replaceData(items) }
        pager.setPageTransformer(ZoomOutPageTransformer())
        val wormDots: WormDotsIndicator = bindings.indicator
        wormDots.attachTo(pager)
        val params = wormDots.layoutParams as ViewGroup.MarginLayoutParams
        // bottomMargin replaces the indicator's existing bottom margin, and reassigning
        // layoutParams makes the change take effect in layout.
        params.bottomMargin = bottomMargin
        wormDots.layoutParams = params
    }
}
