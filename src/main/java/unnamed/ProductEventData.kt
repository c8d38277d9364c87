/*
 * Bundles screen parameters, an event category and an optional product context string for product
 * events.
 */
package unnamed

import ru.talvira.app.utils.ScreenParams

data class ProductEventData(
    val screenParams: ScreenParams,
    val eventCategory: ScreenKind,
    val productContext: String?
) {
    /**
     * Fixes the category to ScreenKind.ProductBlock and reads the context from the block.
     */
    constructor(screenParams: ScreenParams, context: ProductBlockContext) : this(
        screenParams = screenParams,
        eventCategory = ScreenKind.ProductBlock,
        productContext = context.productContext
    )

    fun withParams(vararg params: Pair<String, Any?>) =
        ProductEventData(screenParams.with(*params), eventCategory, productContext)
}
