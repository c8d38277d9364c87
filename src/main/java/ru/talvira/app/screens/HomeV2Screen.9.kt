/*
 * Holds the nested types of a home screen: item models, a header contract, screen states, block
 * markers and the styling of horizontal list blocks. A ListChangeTracker is bound to one
 * ListSource; when its data changes it posts a refresh that tells the adapter to redraw only the
 * horizontal blocks fed by that source. ListAppearance turns a style choice into background,
 * outline clipping, padding and margin values on a block's root, backgroundClip and horizontalList
 * views. Its pixel sizes are computed once and shared by every constant.
 */
package ru.talvira.app.screens

import android.view.ViewGroup
import kotlin.math.roundToInt
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemHomeScreenV2HorizontalListBlockBinding
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.model.view.Item
import ru.talvira.app.ui.OutlinePresets
import unnamed.dpToPx
import ru.talvira.app.utils.dpToPxF
import ru.talvira.app.utils.numberDpToPxF
import ru.talvira.app.utils.adapters.ASimpleDataChangeTracker

class HomeV2Screen : AHomeScreen<ScreenHomeV2Binding>(), IOrderCountsAware, IRemindersAware {

    companion object

    interface Header {
        val name: String
    }

    /**
     * Each tracker watches a single source, so a change in one list redraws only the blocks that
     * show that list and leaves the rest of the screen alone.
     */
    private inner class ListChangeTracker(private val source: ListSource) : ASimpleDataChangeTracker() {
        override fun onDataChanged() {
            // Posting defers the refresh to a later pass of the list view's message queue instead
            // of running it inside the change callback.
            binding.recyclerList.post { refreshBlocks() }
        }

        private fun refreshBlocks() {
            // The predicate selects items that are HorizontalListBlock with a matching source;
            // blocks of other sources and blocks of other kinds are not notified.
            advertsAdapter.notifyItemsChanged { it is HorizontalListBlock && it.source == source }
        }
    }

    // Для отображения списков в горизонтальном блоке
    private enum class ListSource {
        Headers,
        UsefulProducts,
        CanBeUsefulProducts,
        MedicalKits,
        Partners,
        Promotions,
        PressList,
        OrderedProducts,
        SeasonalProducts
    }

    data class MoreItem(val onClick: () -> Unit) : Item

    /**
     * Implements Header for a referral entry; the click handler and event parameters travel with
     * the data.
     */
    data class ReferralHeader(override val name: String,
                              val eventParams: Map<String, Any>,
                              val titleResId: Int,
                              val indicatorText: String,
                              val onClick: () -> Unit) : Header {
        /**
         * The id comes from the title resource alone, so two referral headers with the same title
         * get the same id whatever their name or indicator text.
         */
        val id: Long = titleResId.toLong()
    }

    /**
     * Every constant writes the root padding, the backgroundClip padding, the horizontalList
     * padding and the list's top margin. Restyling a binding that held another look therefore
     * replaces those values rather than keeping them.
     */
    private enum class ListAppearance {
        None {
            override fun applyStyle(binding: ItemHomeScreenV2HorizontalListBlockBinding) {
                binding.root.setBackgroundResource(R.color.home_block_background)
                binding.root.setPadding(
                    binding.root.paddingLeft, 0,
                    binding.root.paddingRight, dim20
                )
                // Clipping is switched off and the background is dropped, so a binding styled
                // earlier with a rounded clip loses both; the outline provider is left unchanged.
                binding.backgroundClip.clipToOutline = false
                binding.backgroundClip.background = null
                binding.backgroundClip.setPadding(
                    binding.backgroundClip.paddingLeft, 0,
                    binding.backgroundClip.paddingRight, 0
                )
                binding.horizontalList.setPadding(dim16, 0, dim16, 0)
                (binding.horizontalList.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.topMargin = dim12
                    binding.horizontalList.layoutParams = it
                }
            }
        },
        Seasonal {
            override fun applyStyle(binding: ItemHomeScreenV2HorizontalListBlockBinding) {
                binding.root.setBackgroundResource(R.color.home_block_background)
                binding.root.setPadding(
                    binding.root.paddingLeft, 0,
                    binding.root.paddingRight, dim20
                )
                binding.backgroundClip.outlineProvider = OutlinePresets.rounded()
                binding.backgroundClip.clipToOutline = true
                binding.backgroundClip.setBackgroundResource(R.drawable.bg_home_seasonal_list)
                binding.backgroundClip.setPadding(
                    binding.backgroundClip.paddingLeft, (getHeaderElevation() / 2).roundToInt(),
                    binding.backgroundClip.paddingRight, dim8
                )
                binding.horizontalList.setPadding(dim16, dim8, dim16, dim8)
                (binding.horizontalList.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.topMargin = dim4
                    binding.horizontalList.layoutParams = it
                }
            }
        },
        CanBeUseful {
            override fun applyStyle(binding: ItemHomeScreenV2HorizontalListBlockBinding) {
                binding.root.setBackgroundResource(R.color.home_block_background)
                binding.root.setPadding(
                    binding.root.paddingLeft, 0,
                    binding.root.paddingRight, dim20
                )
                binding.backgroundClip.outlineProvider = OutlinePresets.rounded()
                binding.backgroundClip.clipToOutline = true
                // Identical to Seasonal except for the background drawable.
                binding.backgroundClip.setBackgroundResource(R.drawable.bg_home_can_be_useful_list)
                binding.backgroundClip.setPadding(
                    binding.backgroundClip.paddingLeft, (getHeaderElevation() / 2).roundToInt(),
                    binding.backgroundClip.paddingRight, dim8
                )
                binding.horizontalList.setPadding(dim16, dim8, dim16, dim8)
                (binding.horizontalList.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.topMargin = dim4
                    binding.horizontalList.layoutParams = it
                }
            }
        },
        HeadersTop {
            override fun applyStyle(binding: ItemHomeScreenV2HorizontalListBlockBinding) {
                // The root gets no background here, while HeadersBottom and HeadersSingle give it
                // the headers container drawable.
                binding.root.background = null
                binding.root.setPadding(
                    binding.root.paddingLeft, dim4,
                    binding.root.paddingRight, 0
                )
                binding.backgroundClip.outlineProvider = OutlinePresets.roundedTop()
                binding.backgroundClip.clipToOutline = true
                binding.backgroundClip.setBackgroundResource(R.drawable.bg_home_headers_top)
                binding.backgroundClip.setPadding(
                    binding.backgroundClip.paddingLeft, (dim16 - numberDpToPxF(6)).roundToInt(),
                    binding.backgroundClip.paddingRight, 0
                )
                binding.horizontalList.setPadding(dim14, 0, (dim16 - numberDpToPxF(6)).roundToInt(), 0)
                (binding.horizontalList.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.topMargin = dim12
                    binding.horizontalList.layoutParams = it
                }
            }
        },
        HeadersBottom {
            override fun applyStyle(binding: ItemHomeScreenV2HorizontalListBlockBinding) {
                // Pairs with HeadersTop: the top style rounds only the upper corners of
                // backgroundClip and this one only the lower.
                binding.root.setBackgroundResource(R.drawable.bg_home_headers_container)
                binding.root.setPadding(
                    binding.root.paddingLeft, 0,
                    binding.root.paddingRight, dim20
                )
                binding.backgroundClip.outlineProvider = OutlinePresets.roundedBottom()
                binding.backgroundClip.clipToOutline = true
                binding.backgroundClip.setBackgroundResource(R.drawable.bg_home_headers_bottom)
                binding.backgroundClip.setPadding(
                    binding.backgroundClip.paddingLeft, 0,
                    binding.backgroundClip.paddingRight, dimFloat16.roundToInt()
                )
                binding.horizontalList.setPadding(
                    (dimFloat16 - numberDpToPxF(2)).roundToInt(), 0,
                    (dimFloat16 - numberDpToPxF(7)).roundToInt(), 0
                )
                (binding.horizontalList.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.topMargin = dim12
                    binding.horizontalList.layoutParams = it
                }
            }
        },
        HeadersSingle {
            override fun applyStyle(binding: ItemHomeScreenV2HorizontalListBlockBinding) {
                binding.root.setBackgroundResource(R.drawable.bg_home_headers_container)
                binding.root.setPadding(
                    binding.root.paddingLeft, dim4,
                    binding.root.paddingRight, dim20
                )
                binding.backgroundClip.outlineProvider = OutlinePresets.rounded()
                binding.backgroundClip.clipToOutline = true
                binding.backgroundClip.setBackgroundResource(R.drawable.bg_home_headers_single)
                binding.backgroundClip.setPadding(
                    binding.backgroundClip.paddingLeft, (dimFloat16 - numberDpToPxF(8)).roundToInt(),
                    binding.backgroundClip.paddingRight, dim16
                )
                binding.horizontalList.setPadding(
                    (dimFloat16 - numberDpToPxF(2)).roundToInt(), binding.horizontalList.paddingTop,
                    (dimFloat16 - numberDpToPxF(7)).roundToInt(), binding.horizontalList.paddingBottom
                )
                (binding.horizontalList.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.topMargin = dim12
                    binding.horizontalList.layoutParams = it
                }
            }
        };

        // Dimensions in pixels, computed on first use
        companion object {
            /**
             * Each value is computed on its first read and then stays fixed for later reads; Int
             * and Float versions exist because some paddings subtract fractional amounts before
             * rounding.
             */
            val dim20 by lazy { dpToPx(20) }
            val dimFloat16 by lazy { dpToPxF(16) }
            val dim16 by lazy { dpToPx(16) }
            val dim14 by lazy { dpToPx(14) }
            val dim12 by lazy { dpToPx(12) }
            val dim8 by lazy { dpToPx(8) }
            val dim4 by lazy { dpToPx(4) }
        }

        /**
         * Only delegates to applyStyle, giving callers one entry point for styling a block.
         */
        fun bind(binding: ItemHomeScreenV2HorizontalListBlockBinding) {
            applyStyle(binding)
        }

        abstract fun applyStyle(binding: ItemHomeScreenV2HorizontalListBlockBinding)
    }

    /**
     * Wraps a promotion summary as a list item; equality follows the wrapped summary.
     */
    data class PromotionItem(val promotion: ApiPromotionSummary) : Item {
    }

    private sealed interface Block

    /**
     * Content carries whether the shown content is the authorized variant; Loading has no data.
     */
    private sealed interface ScreenState {
        data object Loading : ScreenState

        data class Content(val authorizedContent: Boolean) : ScreenState
    }

    /**
     * Object blocks are singletons, so every reference to one is equal to every other.
     */
    private object OrdersPagerBlock : Block

    private object TalviraPromoBlock : Block

    /**
     * A class rather than an object, so each instance is a separate block, and two instances are
     * never equal because the class does not override equality.
     */
    private class UpdateBannerBlock : Block
}
