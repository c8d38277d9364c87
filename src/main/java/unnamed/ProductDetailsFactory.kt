/*
 * Creates, on request, one of the product screen's list adapters or its product target, chosen by
 * the number given at construction. Each adapter row pairs a type test on the item with a binding
 * class and a ProductContentBinder for that row's view type number. An item is therefore drawn
 * with the binding and binder of the row whose test it passes.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import ru.talvira.app.model.storable.GalleryItem
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * The product screen's lazy parts; [kind]: 0 the content adapter, 1 the strict analogs' card
 * adapter, 2 the gallery pager adapter, 5 the screen's product event data.
 */
class ProductDetailsFactory<T>(
    private val kind: Int,
    private val screen: AProductDetailsScreen,
) : () -> T {

    /**
     * Each call makes a new ProductContentBinder carrying its own view type number. Rows that
     * share a binding class, such as 9 and 14 with ProductVideoBinding, are still told apart by
     * that number.
     */
    private fun row(check: (Any?) -> Boolean, binding: Class<out ViewBinding>, viewType: Int) =
        CommonRecyclerViewAdapter.StrictPresenter<Any?, ViewBinding>(check, binding, null, ProductContentBinder(viewType, screen))

    /**
     * Any kind other than 0, 1 or 2 returns screen.productTarget. T is erased, so the cast is
     * unchecked; a T that does not match kind fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> ListRecyclerViewAdapter<Any?>(
            row({ it is EmptyGallery }, ProductVideoBinding::class.java, 9),
            row({ it is SingleImageGallery }, ProductVideoBinding::class.java, 14),
            row({ it is MultipleImageGallery }, ProductGalleryBinding::class.java, 15),
            row({ it is AvailableCartInfo }, AvailabilityBinding::class.java, 5),
            row({ it is UnavailableCartInfo }, ReceiptBinding::class.java, 6),
            row({ it is DescriptionWithVariants }, VariantsBinding::class.java, 7),
            row({ it is ProductPropertiesSection }, PropertiesBinding::class.java, 8),
            row({ it is Instruction }, InstructionBinding::class.java, 10),
            row({ it is NoReviews }, ActionBinding::class.java, 11),
            row({ it is ReviewsSummary }, ReviewsSummaryBinding::class.java, 12),
            row({ it is ReviewsWithBest }, GoodReviewSummaryBinding::class.java, 13),
            row({ it is SimilarProductsSection }, SimilarProductsBinding::class.java, 4),
            row({ it is RelevantProducts }, RelevantProductBinding::class.java, 16),
            row({ it is SectionTitle }, SectionTitleBinding::class.java, 21),
            row({ it is ProductGridItem }, ProductGridCardBinding::class.java, 22),
        )
        // The card list has product cards and the see-more item, each with its own binding.
        1 -> ListRecyclerViewAdapter<Any?>(
            row({ it is ProductCardItem }, AnalogCardBinding::class.java, 0),
            row({ it is SeeMoreItem }, SeeMoreBinding::class.java, 1),
        )
        // Gallery items are split by type: images get one binding and videos another.
        2 -> ListRecyclerViewAdapter<Any?>(
            row({ it is GalleryItem.Image }, GalleryImageBinding::class.java, 2),
            row({ it is GalleryItem.Video }, GalleryVideoBinding::class.java, 3),
        )
        else -> screen.productTarget
    } as T
}
