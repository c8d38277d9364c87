package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import ru.talvira.app.databinding.OnboardingMapTutorialPage1Binding
import ru.talvira.app.databinding.OnboardingMapTutorialPage2Binding
import ru.talvira.app.databinding.OnboardingMapTutorialPage3Binding
import ru.talvira.app.screens.pharmacies.AMapV2Screen

/** Each tutorial page holds one item of its kind (item id 1), so a page stays the same item whatever it shows. */
class PageMatcher<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = true

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

/**
 * Binds one page of the map tutorial (PharmacyPagerBinder): 7 the price filter, 8 the address search,
 * else the pharmacy list. Each page lines its buttons up with the map controls it points at; a tap on
 * such a control does what the map would do and closes the tutorial.
 */
class PageBinder(val screen: AMapV2Screen<*>, val page: Int) : (BoundItem<*, *>) -> Unit {
    override fun invoke(row: BoundItem<*, *>) {
        when (page) {
            7 -> {
                val binding = row.binding as OnboardingMapTutorialPage1Binding
                val params = row.item as Page1Params
                binding.toolbar.root.setOnClickListener { close(1, params.closeSheet) }
                bindNext(binding.hint, params.nextButtonOffset, params.onButtonNextClick)
                binding.card.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = params.priceFilterElementOffset }
                val priceFilter = params.priceFilter
                binding.card.setOnClickListener {
                    // With no price filter on the map there is nothing to open: the tutorial goes on.
                    if (priceFilter == null) {
                        params.onButtonNextClick()
                    } else {
                        screen.openPriceFilter(MapScreen2.Tutorial, priceFilter)
                        params.closeSheet()
                    }
                }
            }
            8 -> {
                val binding = row.binding as OnboardingMapTutorialPage2Binding
                val state = row.item as Page2State
                binding.mapToolbar.root.setOnClickListener { close(2, state.closeSheet) }
                bindNext(binding.hint, state.nextButtonOffset, state.onButtonNextClick)
                binding.flow.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = state.positionButtonOffset }
                // The field shows the map screen's own hint and query.
                val searchInput = screen.binding.searchInput
                binding.input.hint = searchInput.hint
                binding.input.setText(searchInput.text)
                binding.input.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        screen.logEvent("location search tap", "source" to "hint")
                        state.closeSheet()
                        if (searchInput.requestFocus()) {
                            screen.showKeyboard(searchInput)
                        }
                    }
                    false
                }
            }
            else -> {
                val binding = row.binding as OnboardingMapTutorialPage3Binding
                val params = row.item as Page3Params
                binding.icon.setOnClickListener { close(3, params.closeSheet) }
                bindNext(binding.title, params.nextButtonOffset, params.onButtonNextClick)
                binding.image.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = params.listButtonOffset }
                binding.image.setOnClickListener {
                    screen.openPharmacyList(MapScreen2.Tutorial)
                    params.closeSheet()
                }
            }
        }
    }

    private fun bindNext(button: View, bottomOffset: Int, onClick: ActionLambda2) {
        button.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = bottomOffset }
        button.setOnClickListener { onClick() }
    }

    private fun close(page: Int, closeSheet: ActionCallback) {
        screen.logEvent("close hint", "screen_number" to page.toString())
        closeSheet()
    }
}

/** Pages shrink and fade as they leave the middle of the pager. */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = maxOf(0.85f, 1 - kotlin.math.abs(position))
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = if (position < -1 || position > 1) 0f else 0.5f + (scale - 0.85f) / 0.15f * 0.5f
    }
}
