/*
 * Loads one product and turns it into the ordered list of blocks shown on the product screen, then
 * publishes that list with the product on the presenter's state. invoke starts the reminder and
 * instruction-field loads in parallel, waits for the product itself, and then fills each section
 * field in turn: gallery, price header, title with variants, properties, instruction, reviews,
 * analogs, category and similar products. The data comes from the presenter, App.api and
 * App.localData, and the loader only assembles it. buildCategorySection reads the product field,
 * so it depends on invoke having stored the product first.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.GalleryItem
import ru.talvira.app.screens.product_list.buildProductButtonState
import ru.talvira.app.utils.asyncIo
import ru.talvira.app.utils.image.ImageHelper.ImageSize as ImageKind
import ru.talvira.app.utils.image.mediaUrlForSize
import ru.talvira.app.utils.launchIo

/**
 * Builds every section of the product screen for one product and publishes the result to
 * presenter.state. Sections are kept in fields, and a null section is left out of the final
 * list.
 */
class ProductLoader(
    private val productId: Long,
    private val presenter: ProductDetailsViewModel
) {
    /**
     * Each section field starts null and stays null when its data is missing or empty, and
     * listOfNotNull at the end drops it from the screen.
     */
    private var gallerySection: GallerySection? = null
    private var headerSection: CartState? = null
    private var titleSection: DescriptionWithVariants? = null
    private var propertiesSection: ProductPropertiesSection? = null
    private var instructionSection: Instruction? = null
    private var analogsSection: ProductSection? = null
    private var similarSection: SimilarProductsSection? = null
    private var categorySection: RelevantProducts? = null

    /**
     * Written only by invoke; buildCategorySection reads product with !!, so it must run after
     * invoke has assigned it.
     */
    private var reminders: List<ApiProductReminder>? = null
    private var product: ApiProduct? = null
    /**
     * True when any loaded reminder belongs to this product; stays false when logged out, because
     * reminders is then null.
     */
    private var reminderFlag = false

    /**
     * Each early exit sets ScreenIdleState. A productId of 0 exits before any request is made.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (productId == 0L) {
            presenter.state.value = ScreenIdleState
            return
        }

        // The pending request is handled only once
        val pendingRequest = presenter.yclid
        // The flag is set before the launch, so a later invoke sees it and does not send the same
        // request again.
        if (pendingRequest != null && !presenter.yclidSent) {
            presenter.yclidSent = true
            scope.launchIo { presenter.handlePendingRequest(pendingRequest) }
        }

        // Captured once here and used for every favourite mark in the sections below.
        val favoriteIds = App.localData.favoriteProductIds
        val cartProductIds = App.localData.cartInfo.productInCartCount.keys

        // Reminders are requested only for a logged-in user; otherwise there is no deferred and
        // reminders stays null.
        val deferredReminders = if (App.localData.isLoggedIn) {
            scope.asyncIo { presenter.loadReminders() }
        } else null
        // Started before loadProduct so this request runs while the product loads.
        val deferredInstructionFields = scope.asyncIo { presenter.loadInstructionFields() }

        // A null result from loadProduct ends the run with the idle state before any section is
        // built.
        val (apiProduct, info) = presenter.loadProduct(productId)
            ?: run {
                presenter.state.value = ScreenIdleState
                return
            }
        // Both parallel loads are awaited only after the product has arrived.
        reminders = deferredReminders?.await()
        val instructionFields = deferredInstructionFields.await()
        product = apiProduct

        reminderFlag = reminders?.firstOrNull { it.product.productId == productId } != null

        val galleryItems = ArrayList<GalleryItem>()
        // Videos are added first, so they always lead the gallery, ahead of the images.
        for (video in apiProduct.videos) {
            galleryItems.add(GalleryItem.Video(video.video, video.preview))
        }
        // Image hashes that mediaUrlForSize cannot turn into a url are dropped by mapNotNull.
        apiProduct.imageInfos
            .map { it.hash }
            .mapNotNull { App.instance.mediaUrlForSize(ImageKind.Gallery, it) }
            .forEach { galleryItems.add(GalleryItem.Image(it)) }
        // The gallery kind follows the item count: for example one video and two images give 3
        // items and a MultipleImageGallery. A missing rating is shown as 0f.
        gallerySection = when (galleryItems.size) {
            0 -> EmptyGallery(apiProduct.reviewRating ?: 0f)
            1 -> SingleImageGallery(apiProduct.reviewRating ?: 0f, galleryItems.first())
            else -> MultipleImageGallery(apiProduct.reviewRating ?: 0f, galleryItems)
        }

        // The header also needs to know whether this product id is among the subscribed ids.
        headerSection = presenter.createProductPriceState(apiProduct, info, productId in App.localData.subscribedProductIds)

        val variantGroups = ArrayList<Any?>()
        for (variant in apiProduct.variants) {
            // An option is marked selected when its productId equals this product's id.
            val options = variant.values.map { VariantValueItem(it, it.productId == apiProduct.productId) }
            // A variant whose title does not match the first escaped title scrolls on one line.
            // The matching one is multiline, and it is expanded only if its alias is in
            // presenter.expandedKeys.
            val layout = if (!variant.title.equals(
                    "\u041e\u043f\u0442\u0438\u0447\u0435\u0441\u043a\u0430\u044f \u0441\u0438\u043b\u0430",
                    ignoreCase = true
                )
            ) TitleDisplayMode.SingleLineScroll
            else if (presenter.expandedKeys.contains(variant.alias)) TitleDisplayMode.MultilineExpanded
            else TitleDisplayMode.MultilineCollapsed
            // The taste flag is true only when the title equals the second escaped string,
            // ignoring case.
            val isTaste = variant.title.equals("\u0412\u043a\u0443\u0441", ignoreCase = true)
            variantGroups.add(VariantGroup(variant.title, variant.alias, options, layout, isTaste))
        }
        val releaseForms = apiProduct.releaseForms
        // Release forms become a group only when there are two or more, since a single form leaves
        // nothing to choose. The group uses the alias "release-forms".
        if (releaseForms.size > 1) {
            val options = releaseForms.map { VariantValueItem(it, it.productId == apiProduct.productId) }
            variantGroups.add(
                VariantGroup(
                    "\u0424\u043e\u0440\u043c\u0430 \u0432\u044b\u043f\u0443\u0441\u043a\u0430",
                    "release-forms", options, TitleDisplayMode.SingleLineScroll, true
                )
            )
        }
        titleSection = DescriptionWithVariants(apiProduct.title, apiProduct.propTitle, variantGroups)

        val properties = ArrayList<CharacteristicLine>()
        // The producer row is placed first. It links to a product list only when producerProperty
        // and its url are both present.
        val producer = apiProduct.values.firstOrNull {
            it.title.equals("\u041f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044c", ignoreCase = true)
        }
        if (producer != null) {
            val producerProperty = apiProduct.producerProperty
            val url = producerProperty?.url
            val target = if (producerProperty != null && url != null) {
                TargetScreen.CustomTitleProductList(url, Text.fromResource(R.string.product_list_producer, producerProperty.title))
            } else null
            properties.add(CharacteristicLine(producer.title, producer.value, onClickTarget = target))
        }
        // The country row comes second, with no link.
        val country = apiProduct.values.firstOrNull {
            it.title.equals("\u0421\u0442\u0440\u0430\u043d\u0430", ignoreCase = true)
        }
        if (country != null) {
            properties.add(CharacteristicLine(country.title, country.value))
        }
        // The remaining values keep their API order. Null titles are skipped, and so are the
        // producer, country and third escaped title, so producer and country do not appear twice.
        for (value in apiProduct.values) {
            val title = value.title
            val row = if (title == null ||
                title.equals("\u0421\u0442\u0440\u0430\u043d\u0430", ignoreCase = true) ||
                title.equals("\u041f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044c", ignoreCase = true) ||
                title.equals("\u0422\u043e\u0440\u0433\u043e\u0432\u043e\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435", ignoreCase = true)
            ) {
                null
            } else if (title.contains(
                    "\u0414\u0435\u0439\u0441\u0442\u0432\u0443\u044e\u0449\u0435\u0435 \u0432\u0435\u0449\u0435\u0441\u0442\u0432\u043e",
                    ignoreCase = true
                )
            ) {
                // A title containing the escaped substring gets a link only when
                // activeSubstanceProperty has a url.
                val activeSubstanceProperty = apiProduct.activeSubstanceProperty
                val url = activeSubstanceProperty?.url
                val target = if (activeSubstanceProperty != null && url != null) {
                    TargetScreen.CustomTitleProductList(url, Text.fromResource(R.string.product_list_active_substance, activeSubstanceProperty.title))
                } else null
                CharacteristicLine(title, value.value, onClickTarget = target)
            } else {
                CharacteristicLine(title, value.value)
            }
            if (row != null) {
                properties.add(row)
            }
        }
        // The section is built even when no rows were collected.
        propertiesSection = ProductPropertiesSection(properties)

        // The instruction section needs both the field list and the product's instruction texts;
        // if either is null, the section stays null.
        if (instructionFields != null) {
            val instructionTexts = apiProduct.instruction
            if (instructionTexts != null) {
                // LinkedHashMap keeps the API order. Null or empty texts are dropped, and the
                // count of texts left decides below whether a header is shown.
                val nonEmptyTexts = LinkedHashMap<String, String>()
                for ((key, text) in instructionTexts) {
                    if (!text.isNullOrEmpty()) {
                        nonEmptyTexts[key] = text
                    }
                }
                // Maps each field key to its display title.
                val fieldTitles = instructionFields.results.associate { it.key to it.value }
                // First field in the given order that has both a title and non-blank text, without HTML tags
                var sectionTitle: String? = null
                var sectionText: String? = null
                for (key in instructionFields.order) {
                    // Keys are walked in instructionFields.order, and keys with no text are
                    // skipped.
                    val text = nonEmptyTexts[key] ?: continue
                    val title = fieldTitles[key]
                    if (title != null && text.isNotBlank()) {
                        sectionTitle = title
                        // Tags are removed non-greedily, then each run of whitespace becomes one
                        // space. For example, "<p>Take\n  daily</p>" becomes "Take daily".
                        sectionText = Regex("\\s+").replace(Regex("<.*?>").replace(text, ""), " ")
                        break
                    }
                }
                if (sectionText != null && sectionTitle != null) {
                    // When only one non-empty text exists, its header is omitted.
                    val sectionHeader = if (nonEmptyTexts.size == 1) null else Text.Direct(sectionTitle)
                    instructionSection = Instruction(
                        apiProduct, info, apiProduct.productId in favoriteIds,
                        sectionHeader, Text.Direct(sectionText).trimmed(), instructionFields
                    )
                }
            }
        }

        // The review state is kept unless it is the ReviewsDisabled object itself; this is an
        // identity check.
        analogsSection = presenter.loadReviewState(apiProduct).takeUnless { it === ReviewsDisabled }

        val strictAnalogsCount = apiProduct.strictAnalogsCount
        // When strictAnalogsCount is null or 0, no analog search is made at all.
        similarSection = if (strictAnalogsCount == null || strictAnalogsCount == 0) {
            null
        } else {
            // Asks for 13 results from offset 0, one more than can be shown, so an extra result
            // shows that more analogs exist.
            val analogs = App.api.search(
                ApiProductSearch(analogProductId = productId, cityId = App.localData.cityId), 0, 13
            )
            val ownId = apiProduct.productId
            val ownTitle = apiProduct.title
            if (!analogs.isNullOrEmpty()) {
                val items = ArrayList<ProductBlockItem>()
                // Only 12 analogs are shown, followed by a link to all of them
                val hasMore = analogs.size > 12
                // With 13 results, the first 12 become cards, followed by a SeeMoreItem, and
                // hasMore is true. With 12 or fewer, every result becomes a card and no link is
                // added.
                if (hasMore) {
                    for (summary in analogs.take(12)) {
                        val model = summary.toProductInfo()
                        // The thumbnail comes from the first image hash and is null when the
                        // summary has no images.
                        val url = summary.imageInfos.firstOrNull()?.hash?.let { App.instance.mediaUrlForSize(ImageKind.Thumbnail, it) }
                        items.add(ProductCardItem(url, model, summary.productId in favoriteIds))
                    }
                    items.add(SeeMoreItem(ownId, ownTitle))
                } else {
                    for (summary in analogs) {
                        val model = summary.toProductInfo()
                        val url = summary.imageInfos.firstOrNull()?.hash?.let { App.instance.mediaUrlForSize(ImageKind.Thumbnail, it) }
                        items.add(ProductCardItem(url, model, summary.productId in favoriteIds))
                    }
                }
                SimilarProductsSection(ownId, ownTitle, items, hasMore)
            } else null
        }

        // The category section exists only when the product has a category.
        categorySection = apiProduct.category?.let { buildCategorySection(it) }

        // Similar products load after all other sections. A non-empty result gives a title
        // followed by one grid item per product, and these are spread onto the end of the final
        // list.
        val similar = App.api.loadSimilarProducts(productId)
        val similarItems: List<Any> = if (!similar.isNullOrEmpty()) {
            val items = arrayListOf<Any>(SectionTitle(Text.fromResource(R.string.product_similar_title)))
            val cartInfo = App.localData.cartInfo
            val cartState = App.localData.cartContext
            for (summary in similar) {
                val model = summary.toProductInfo()
                val id = model.productId
                items.add(
                    ProductGridItem(
                        model,
                        id in favoriteIds,
                        buildProductButtonState(cartInfo, cartState, model),
                    )
                )
            }
            items
        } else emptyList()

        // This argument order fixes the on-screen order of the sections.
        val finalList = listOfNotNull<Any>(
            gallerySection, headerSection, titleSection, propertiesSection,
            instructionSection, analogsSection, similarSection, categorySection,
            *similarItems.toTypedArray()
        )
        // The cart item is published before the content state is set.
        presenter.publishCartItem(info, App.localData.cartInfo, App.localData.cartContext)
        // The ids as they are now: ones changed while the sections loaded were already marked by the favourites observer.
        val productInFavorites = info.productId in App.localData.favoriteProductIds
        presenter.state.value = ProductContent(
            apiProduct, info, productInFavorites, reminderFlag, finalList
        )
    }

    private fun buildCategorySection(category: ApiCategory): RelevantProducts {
        // The target path is built from parentAlias and alias, and the category title serves as
        // the list screen's title.
        val target = "/catalog/${category.parentAlias}/${category.alias}/"
            .let { TargetScreen.CustomTitleProductList(it, Text.Direct(category.title)) }
        val imageHash = product!!.imageInfos.firstOrNull()?.hash ?: ""
        // The thumbnail uses the loaded product's first image, not an image of the category.
        val thumb = App.instance.mediaUrlForSize(ImageKind.Thumbnail, imageHash)
        return RelevantProducts(
            Text.Direct(category.title),
            Text.fromResource(R.string.product_loader_open_category),
            thumb,
            target
        )
    }
}
