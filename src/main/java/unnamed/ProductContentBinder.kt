/*
 * Binds one kind of row in the product details list per instance. The viewType fixed at
 * construction picks a branch of invoke. That branch casts the generic binding and item to the
 * classes it expects, then wires views and click listeners to the screen. invoke receives a
 * binding, an adapter, a position and an item; only the gallery image and video branches (2 and 3)
 * pass the adapter and position on to the screen. Several branches share state through the screen:
 * its reviewsAdapter, galleryAdapter and scroll listeners are reused across binds, and branch 8
 * builds a nested binder of this class with type 17 for its inner rows.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.storable.GalleryItem
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.screens.product.ProductSpacerLayoutManager
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.image.ImageHelper.ImageSize
import ru.talvira.app.utils.image.mediaUrlForSize
import ru.talvira.app.utils.recyclerview.addSpaceDivider

/**
 * Binds the rows of the product details content list; [viewType] selects which kind of row is bound.
 */
class ProductContentBinder(
    private val viewType: Int,
    private val screen: AProductDetailsScreen,
) : (ViewBinding, CommonRecyclerViewAdapter<*>, Int, Any?) -> Unit {

    /**
     * Resolves a color resource to a ColorStateList against the given context. One helper then
     * serves background tints, image tints, compound drawable tints and text colors alike.
     */
    private fun color(colorRes: Int, context: Context) = ContextCompat.getColorStateList(context, colorRes)

    /**
     * Each branch casts first and third without checks, so a binding or item of another class than
     * the branch expects throws ClassCastException at bind time. Listeners are set again on every
     * call and replace those from an earlier bind of the same views. Their lambdas capture the
     * values read during this call.
     */
    override fun invoke(first: ViewBinding, second: CommonRecyclerViewAdapter<*>, index: Int, third: Any?) {
        when (viewType) {
            0 -> {
                val binding = first as AnalogCardBinding
                val item = third as ProductCardItem
                with(binding) {
                    val product = item.product
                    val id = product.productId

                    // Activated state mirrors item.selected, so state_activated drawables on the
                    // card reflect the selection.
                    cardView.isActivated = item.selected
                    // The id is read once above, so a click reports the product that was bound in
                    // this call, even after later changes to item.
                    cardView.setOnClickListener { screen.onProductCardClick(cardView, id) }

                    App.imageHelper.loadImage(imageView, item.imageUrl, R.drawable.ic_placeholder, R.drawable.ic_placeholder)

                    priceView.setTextOrHide(Format.formatPrice(priceView.context, product.effectivePrice), false)

                    descriptionView.setTextOrHide(product.description, true)

                    titleView.setTextOrHide(product.title, true)

                    // Adding to the cart uses the same captured id as the card click.
                    addButton.setOnClickListener { screen.addToShoppingCart(id) }
                }
            }

            1 -> {
                val binding = first as SeeMoreBinding
                val seeMore = third as SeeMoreItem
                with(binding) {
                    textView.apply {
                        setText(R.string.cart_line_expand)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down_16, 0)
                        // Text and chevron are fixed for every see-more row; only the grey tint
                        // and the click target are set here, and the click passes the bound
                        // SeeMoreItem back to the screen.
                        setCompoundDrawableTintList(color(R.color.grey_500, context))
                    }
                    rootView.setOnClickListener { screen.onSeeMoreClick(seeMore) }
                }
            }

            2 -> {
                val binding = first as GalleryImageBinding
                val image = third as GalleryItem.Image
                with(binding) {
                    App.imageHelper.loadImage(imageView, image.imageUrl, R.drawable.ic_placeholder, R.drawable.ic_placeholder)
                    // Clipping must be on for the rounded outline provider to crop what is drawn;
                    // without setClipToOutline the outline would not trim the image corners.
                    imageView.setClipToOutline(true)
                    imageView.setOutlineProvider(OutlineProviders.roundedOutline.value)
                    // The adapter and index are those of this bind. The screen receives the
                    // gallery adapter and the tapped position within it.
                    rootView.setOnClickListener { screen.onGalleryItemClick(second, index) }
                }
            }

            3 -> {
                val binding = first as GalleryVideoBinding
                val video = third as GalleryItem.Video
                with(binding) {
                    App.imageHelper.loadImage(imageView, video.previewUrl, R.drawable.ic_placeholder, R.drawable.ic_placeholder)

                    // The player draws no playback controls of its own, so taps reach the click
                    // listeners set below.
                    playerView.useController = false
                    imageView.setClipToOutline(true)
                    // Both the preview and the player are clipped to the same rounded outline, so
                    // their corners match whichever one is visible.
                    playerView.setClipToOutline(true)

                    imageView.setOutlineProvider(OutlineProviders.roundedOutline.value)
                    playerView.setOutlineProvider(OutlineProviders.roundedOutline.value)

                    // Both views open the same gallery position, so a tap on the preview or on the
                    // player has the same effect.
                    imageView.setOnClickListener { screen.onGalleryItemClick(second, index) }
                    playerView.setOnClickListener { screen.onGalleryItemClick(second, index) }
                }
            }

            4 -> {
                val binding = first as SimilarProductsBinding
                val section = third as SimilarProductsSection
                with(binding) {
                    // The container is made visible on every bind; this branch never hides it.
                    container.visibility = View.VISIBLE
                    flow.setOnClickListener { screen.onSimilarProductsClick(section) }
                    // Assigning an adapter makes RecyclerView drop its current item views. The
                    // shared screen.reviewsAdapter is therefore attached only when not already
                    // set, while its data is replaced on every bind.
                    if (recyclerView.adapter != screen.reviewsAdapter) {
                        recyclerView.adapter = screen.reviewsAdapter
                    }
                    screen.reviewsAdapter.setData(section.products)
                }
            }

            5 -> {
                val binding = first as AvailabilityBinding
                val item = third as AvailableCartInfo
                with(binding) {
                    val isByReceipt = item.isByReceipt
                    val availability = item.availability
                    val context = item.contextState

                    // The by-receipt badge shows only when item.isByReceipt is true, and its click
                    // opens the screen's by-receipt handler.
                    byReceiptView.visibility = if (isByReceipt) View.VISIBLE else View.GONE

                    byReceiptView.setOnClickListener { screen.onByReceiptClick() }

                    averagePriceView.setTextOrHide(Format.formatPrice(averagePriceView.context, item.priceInfo), false)
                    averagePriceLink.setTextOrHide(item.averagePrice, true)
                    averagePriceLink.setOnClickListener { screen.onAveragePriceClick() }

                    // Here context is item.contextState, not an Android Context; its buildText
                    // result for availableInfo is the text shown.
                    availabilityText.setTextOrHideText(context.buildText(item.availableInfo), true)

                    // Only availability entries 0 and 1 are shown, in two fixed containers.
                    // Entries past index 1 are ignored, and a missing entry hides its container.
                    // The nullable cast accepts null but throws if an entry is another class.
                    val lineOne = availability.getOrNull(0) as PriceActionItem?
                    if (lineOne == null) {
                        firstItemContainer.visibility = View.GONE
                    } else {
                        firstItemContainer.visibility = View.VISIBLE
                        // The container background is tinted from the line's own backgroundTint
                        // resource, so each line carries its color.
                        firstItemContainer.backgroundTintList =
                            color(lineOne.backgroundTint, firstItemContainer.context)

                        firstItemIcon.setImageResource(lineOne.iconRes)
                        // An iconTint of 0 means no tint. Resource ids are never 0, so the tint
                        // list is cleared instead of being resolved.
                        firstItemIcon.imageTintList =
                            if (lineOne.iconTint == 0) null else color(lineOne.iconTint, firstItemIcon.context)

                        firstItemSubtitle.setTextOrHideText(context.buildText(lineOne.textInfo), false)
                        firstItemTitle.setTextOrHideText(lineOne.titleText, false)
                        firstItemTitle.setTextColorRes(lineOne.textColor)
                        // textColor drives both the title text and its compound drawable tint,
                        // keeping icon and text one color.
                        firstItemTitle.setCompoundDrawableTintList(color(lineOne.textColor, firstItemTitle.context))

                        // The click passes the whole PriceActionItem of this line back to the
                        // screen.
                        firstItemContainer.setOnClickListener { screen.onAvailabilityLineClick(lineOne) }
                    }

                    // The second line mirrors the first for index 1. With one entry in
                    // availability, the first container shows and this one is hidden.
                    val lineTwo = availability.getOrNull(1) as PriceActionItem?
                    if (lineTwo == null) {
                        secondItemContainer.visibility = View.GONE
                    } else {
                        secondItemContainer.visibility = View.VISIBLE
                        secondItemContainer.backgroundTintList =
                            color(lineTwo.backgroundTint, secondItemContainer.context)

                        secondItemIcon.setImageResource(lineTwo.iconRes)
                        secondItemIcon.imageTintList =
                            if (lineTwo.iconTint == 0) null else color(lineTwo.iconTint, secondItemIcon.context)

                        secondItemSubtitle.setTextOrHideText(context.buildText(lineTwo.textInfo), false)
                        secondItemTitle.setTextOrHideText(lineTwo.titleText, false)
                        secondItemTitle.setTextColorRes(lineTwo.textColor)
                        secondItemTitle.setCompoundDrawableTintList(color(lineTwo.textColor, secondItemTitle.context))

                        secondItemContainer.setOnClickListener { screen.onAvailabilityLineClick(lineTwo) }
                    }
                }
            }

            6 -> {
                val binding = first as ReceiptBinding
                val item = third as UnavailableCartInfo
                with(binding) {
                    // Unlike branch 5, the badge here reads byReceipt from the product itself.
                    byReceiptView.visibility = if (item.product.byReceipt) View.VISIBLE else View.GONE

                    byReceiptView.setOnClickListener { screen.showByReceiptInfo() }

                    titleView.setTextOrHide(screen.buildNoteTitle(item), true)
                    titleView.setOnClickListener { screen.editNote() }

                    // itemsView shows only when item.items has at least one entry.
                    itemsView.visibility = if (item.items.isEmpty()) View.GONE else View.VISIBLE
                    itemsView.setOnClickListener { screen.onShowReceiptImagesClick(item) }

                    val checked = item.checked
                    val note = item.note

                    // The old listener is removed before isChecked is set. Restoring the bound
                    // state on a reused switch then cannot fire a listener left from a previous
                    // item.
                    switchView.setOnCheckedChangeListener(null)
                    switchView.isChecked = checked
                    // The handler depends on the state at bind time. Bound checked, a toggle goes
                    // to onReceiptCheckedChange with the whole binding; bound unchecked, it goes
                    // to onReceiptSwitchChange with the switch. The handler is swapped only on the
                    // next bind, not after a toggle.
                    if (checked) switchView.setOnCheckedChangeListener { _, isChecked -> screen.onReceiptCheckedChange(binding, item, isChecked) }
                    else switchView.setOnCheckedChangeListener { _, isChecked -> screen.onReceiptSwitchChange(switchView, item, isChecked) }

                    // The note appears only when bound checked and a note exists. For example,
                    // checked with a null note passes null, and unchecked passes null whatever the
                    // note is.
                    noteView.setTextOrHide(
                        if (!checked || note == null) null else noteView.context.getString(R.string.by_receipt_note_sample, note),
                        true,
                    )
                }
            }

            7 -> {
                val binding = first as VariantsBinding
                val item = third as DescriptionWithVariants
                with(binding) {
                    // Title and details are assigned directly, with no hide-on-empty handling as
                    // in the other rows.
                    titleView.text = item.productTitle
                    detailsView.text = item.productDetails
                    // Layout suppression is lifted while the adapter is replaced and set again
                    // afterward. The nested list lays out with the new items, then defers layout
                    // requests until suppression is lifted on the next bind.
                    variantsList.suppressLayout(false)
                    val variants = item.variants
                    // A new row binder and adapter are built on each bind from the current
                    // variants list.
                    val rowBinder = VariantRowBinder(0, variants, screen)
                    variantsList.adapter = ListRecyclerViewAdapter(
                        variants,
                        CommonRecyclerViewAdapter.StrictPresenter<Any?, ViewBinding>({ true }, TitledListBinding::class.java, null, rowBinder),
                    )
                    // Decorations stay on the view across binds, so the divider is added only
                    // while none is present. Otherwise each rebind would add another 12 dp gap,
                    // making 24 dp after two binds.
                    if (variantsList.itemDecorationCount == 0) {
                        variantsList.addSpaceDivider(12.dp)
                    }
                    variantsList.suppressLayout(true)
                }
            }

            8 -> {
                val binding = first as PropertiesBinding
                val item = third as ProductPropertiesSection
                with(binding) {
                    recyclerView.suppressLayout(false)
                    val properties = item.properties
                    // Inner property rows are bound by this same class with type 17, the
                    // characteristic line branch, over the same screen.
                    val rowBinder = ProductContentBinder(17, screen)
                    recyclerView.adapter = ListRecyclerViewAdapter(
                        properties,
                        CommonRecyclerViewAdapter.StrictPresenter<Any?, ViewBinding>({ true }, CharacteristicBinding::class.java, null, rowBinder),
                    )
                    // Same guard as the variants list: one 14 dp divider, however often the row is
                    // rebound.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addSpaceDivider(14.dp)
                    }
                    recyclerView.suppressLayout(true)
                }
            }

            9 -> {
                val binding = first as ProductVideoBinding
                val item = third as EmptyGallery
                with(binding) {
                    val context = titleView.context
                    val rating = item.rating
                    // the rating is always shown with a dot as the decimal separator
                    val ratingText = if (rating == 0f) {
                        null
                    } else {
                        // If the formatted string is "4,5", the replace yields "4.5". Every comma
                        // in the string is replaced, not just the decimal one, and a rating of
                        // exactly 0 hides the view.
                        context.getString(R.string.rating_value, rating).replace(",", ".")
                    }
                    titleView.setTextOrHide(ratingText, true)
                    // Tapping the rating text goes to onRatingClick here and in gallery branches
                    // 14 and 15.
                    titleView.setOnClickListener { screen.onRatingClick() }

                    imageView.setImageResource(R.drawable.ic_placeholder)
                    // MULTIPLY combines the placeholder with gray_100 rather than painting over
                    // it, so its shape stays visible under the tint.
                    imageView.imageTintMode = PorterDuff.Mode.MULTIPLY
                    imageView.imageTintList = color(R.color.gray_100, imageView.context)
                    imageView.setClipToOutline(true)
                    imageView.setOutlineProvider(OutlineProviders.roundedOutline.value)

                    // An empty gallery has no video, so the player and its container are both
                    // hidden.
                    playerView.visibility = View.GONE
                    playerContainer.visibility = View.GONE

                    // Top padding is screen.currentPage plus 4 dp. Branches 14 and 15 use the same
                    // formula, so the gallery header starts at the same offset for every gallery
                    // kind.
                    rootView.updatePadding(top = screen.currentPage + 4.dp)
                }
            }

            10 -> {
                val binding = first as InstructionBinding
                val item = third as Instruction
                with(binding) {
                    compositionView.setTextOrHideText(item.composition, false)
                    compositionTitleView.setTextOrHideText(item.compositionTitle, true)
                    // The whole row is the click target and passes the bound Instruction back to
                    // the screen.
                    rootView.setOnClickListener { screen.onInstructionClick(item) }
                }
            }

            11 -> {
                val binding = first as ActionBinding
                val item = third as NoReviews
                with(binding) {
                    // The button alone is wired; this branch sets no text on the binding.
                    button.setOnClickListener { screen.onActionItemClick(item) }
                }
            }

            12 -> {
                val binding = first as ReviewsSummaryBinding
                val item = third as ReviewsSummary
                with(binding) {
                    val rating = item.rating
                    val images = item.imageUrls

                    // The bar shows item.rating as is, including 0, while the text below hides for
                    // 0.
                    ratingBar.rating = rating

                    val reviewCount = item.reviewCount
                    // A count of 0 hides the view. Otherwise the plural resource picks the form
                    // for the count and also formats it in, so 1 and 5 can use different wording.
                    reviewCountView.setTextOrHide(
                        if (reviewCount == 0) {
                            null
                        } else {
                            reviewCountView.context.resources.getQuantityString(R.plurals.reviews_count, reviewCount, reviewCount)
                        },
                        true,
                    )

                    val ratingText = if (rating == 0f) {
                        null
                    } else {
                        ratingView.context.getString(R.string.rating_value, rating).replace(",", ".")
                    }
                    ratingView.setTextOrHide(ratingText, true)

                    addReviewView.setOnClickListener { screen.onAddReviewClick(item) }

                    // Taps on imageView3 and imageView2 open the summary at positions 0 and 1,
                    // while previews load into imageView1, imageView4 and imageView5; the views
                    // are wired exactly as named.
                    imageView3.setOnClickListener { screen.onOpenSummaryReviews(item, 0) }
                    imageView2.setOnClickListener { screen.onOpenSummaryReviews(item, 1) }

                    val moreCount = item.moreImagesCount
                    // Preview slots take the first three image URLs; getOrNull gives null for
                    // slots past the end, so two URLs leave the third slot null. Only the first
                    // slot gets the flag, which is true when moreImagesCount exceeds 3.
                    screen.bindReviewPreview(imageView1, images.getOrNull(0), moreCount > 3)
                    screen.bindReviewPreview(imageView4, images.getOrNull(1), false)
                    screen.bindReviewPreview(imageView5, images.getOrNull(2), false)

                    // With moreCount 5 this shows formatMoney(2, true), the count beyond three
                    // previews; a count of 0 hides the view.
                    moreImagesView.setTextOrHide(
                        if (moreCount == 0) null else Format.formatMoney(moreCount - 3, true),
                        true,
                    )
                }
            }

            13 -> {
                val binding = first as GoodReviewSummaryBinding
                val item = third as ReviewsWithBest
                with(binding) {
                    val rating = item.rating
                    val goodRating = item.goodReviewRating
                    val images = item.images

                    // The overall rating drives reviewRatingBar; the highlighted review has its
                    // own bar below.
                    reviewRatingBar.rating = rating

                    val reviewCount = item.reviewCount
                    reviewCountView.setTextOrHide(
                        if (reviewCount == 0) {
                            null
                        } else {
                            reviewCountView.context.resources.getQuantityString(R.plurals.reviews_count, reviewCount, reviewCount)
                        },
                        true,
                    )

                    val ratingText = if (rating == 0f) {
                        null
                    } else {
                        ratingView.context.getString(R.string.rating_value, rating).replace(",", ".")
                    }
                    ratingView.setTextOrHide(ratingText, true)

                    addReviewView.setOnClickListener { screen.onAddGoodReviewClick(item) }
                    // One listener on imagesView covers all three preview slots here, unlike
                    // branch 12, which wires single images.
                    imagesView.setOnClickListener { screen.onOpenGoodReviews(item) }

                    val moreCount = item.moreImagesCount
                    screen.bindReviewPreview(imageView1, images.getOrNull(0), moreCount > 3)
                    screen.bindReviewPreview(imageView2, images.getOrNull(1), false)
                    screen.bindReviewPreview(imageView3, images.getOrNull(2), false)

                    moreImagesView.setTextOrHide(
                        if (moreCount == 0) null else Format.formatMoney(moreCount - 3, true),
                        true,
                    )

                    // goodRatingBar shows the highlighted review's own rating, separate from the
                    // overall rating above.
                    goodRatingBar.rating = goodRating

                    authorView.text = item.goodReviewAuthorName
                    dateView.text = item.goodReviewDate
                    textView.setTextOrHideText(item.goodReviewText, true)

                    // toInt truncates toward zero, so 4.9 picks the good icon, not excellent.
                    // Values 2 to 5 map to their own icons, and any other value, such as 0 or 1,
                    // picks the awful one.
                    goodRatingIcon.setImageResource(when (goodRating.toInt()) {
                        2 -> R.drawable.ic_reviews_rating_bad
                        3 -> R.drawable.ic_reviews_rating_neutral
                        4 -> R.drawable.ic_reviews_rating_good
                        5 -> R.drawable.ic_reviews_rating_excellent
                        else -> R.drawable.ic_reviews_rating_awful
                    })
                }
            }

            14 -> {
                val binding = first as ProductVideoBinding
                val item = third as SingleImageGallery
                with(binding) {
                    val context = titleView.context
                    val rating = item.rating
                    val ratingText = if (rating == 0f) {
                        null
                    } else {
                        context.getString(R.string.rating_value, rating).replace(",", ".")
                    }
                    titleView.setTextOrHide(ratingText, true)
                    titleView.setOnClickListener { screen.onRatingClick() }

                    // Image items get the gray MULTIPLY tint and a hidden player. Video items
                    // clear the tint so the preview shows its true colors, show the player and
                    // start playback through a posted call.
                    when (val galleryItem = item.item) {
                        is GalleryItem.Image -> {
                            App.imageHelper.loadImage(imageView, galleryItem.imageUrl, R.drawable.ic_placeholder, R.drawable.ic_placeholder)
                            imageView.setImageTintMode(PorterDuff.Mode.MULTIPLY)
                            imageView.setImageTintList(color(R.color.gray_100, imageView.context))
                            playerView.visibility = View.GONE
                            playerContainer.visibility = View.GONE
                        }

                        is GalleryItem.Video -> {
                            App.imageHelper.loadImage(imageView, galleryItem.previewUrl, R.drawable.ic_placeholder, R.drawable.ic_placeholder)
                            // The tint is reset here because a reused view may still carry the
                            // tint set by the image case.
                            imageView.setImageTintMode(null)
                            imageView.setImageTintList(null)
                            playerView.visibility = View.VISIBLE
                            playerView.useController = false
                            playerView.setClipToOutline(true)
                            playerView.setOutlineProvider(OutlineProviders.roundedOutline.value)
                            playerContainer.visibility = View.VISIBLE
                            // post queues startGalleryVideo on the UI thread's message queue, so
                            // it runs after this bind returns rather than during it.
                            rootView.post { screen.startGalleryVideo() }
                        }
                    }

                    // This comes after the when, so image and video cases both get the rounded
                    // clip on the preview.
                    imageView.setClipToOutline(true)
                    imageView.setOutlineProvider(OutlineProviders.roundedOutline.value)

                    // The root opens the gallery for the whole SingleImageGallery item, not for a
                    // position.
                    rootView.setOnClickListener { screen.openGallery(item) }
                    rootView.updatePadding(top = screen.currentPage + 4.dp)
                }
            }

            15 -> {
                val binding = first as ProductGalleryBinding
                val item = third as MultipleImageGallery
                with(binding) {
                    val items = item.items

                    val context = titleView.context
                    val rating = item.rating
                    val ratingText = if (rating == 0f) {
                        null
                    } else {
                        context.getString(R.string.rating_value, rating).replace(",", ".")
                    }
                    titleView.setTextOrHide(ratingText, true)
                    titleView.setOnClickListener { screen.onRatingClick() }

                    // Only the first item decides whether video handling is wired; a video at a
                    // later position does not count.
                    val startsWithVideo = items.firstOrNull() is GalleryItem.Video

                    val videoListener = screen.galleryVideoListener
                    val pageListener = screen.galleryPageListener
                    val recyclerView = imagesList
                    // All one-time setup sits behind this check because each step adds state to
                    // the RecyclerView. The divider and snap helper would otherwise stack on every
                    // bind. PagerSnapHelper.attachToRecyclerView also throws IllegalStateException
                    // when the view already has another fling listener.
                    if (recyclerView.adapter != screen.galleryAdapter) {
                        recyclerView.adapter = screen.galleryAdapter
                        recyclerView.isNestedScrollingEnabled = false
                        recyclerView.layoutManager = ProductSpacerLayoutManager(binding)
                        recyclerView.addSpaceDivider(4.dp)
                        PagerSnapHelper().attachToRecyclerView(recyclerView)
                        // Removing before adding leaves at most one registration of each screen
                        // listener, even if it was attached earlier.
                        recyclerView.removeOnScrollListener(pageListener)
                        recyclerView.addOnScrollListener(pageListener)
                        recyclerView.removeOnScrollListener(videoListener)
                        // The video listener is registered only when the first item is a video at
                        // the moment the adapter is first attached. Later binds skip this block,
                        // so a data change alone does not add or remove it.
                        if (startsWithVideo) {
                            recyclerView.addOnScrollListener(videoListener)
                        }
                    }

                    // Gallery data is replaced on every bind, whether or not the adapter was just
                    // attached.
                    screen.galleryAdapter.setData(items)

                    if (startsWithVideo) {
                        // The call is posted after setData, so the screen receives the binding
                        // once this bind has returned and can reach the gallery views.
                        rootView.post { screen.playFirstGalleryVideo(binding) }
                    }

                    rootView.updatePadding(top = screen.currentPage + 4.dp)
                }
            }

            16 -> {
                val binding = first as RelevantProductBinding
                val item = third as RelevantProducts
                with(binding) {
                    // Title and subtitle both use setTextOrHideText with false, unlike titles
                    // elsewhere that pass true.
                    titleView.setTextOrHideText(item.title, false)
                    subTitleView.setTextOrHideText(item.subTitle, false)

                    // CenterCrop runs before RoundedCorners, so the 12 dp corners are cut on the
                    // already cropped image and land on its visible edges.
                    val options = RequestOptions().set(DownsampleStrategy.OPTION, DownsampleStrategy.DEFAULT)
                        .transform(CenterCrop(), RoundedCorners(dpToPx(12)))
                    App.imageHelper.loadImage(imageView, item.imageUrl, requestOptions = options)

                    rootView.setOnClickListener { screen.onRelevantProductsClick(item) }
                }
            }

            17 -> {
                val binding = first as CharacteristicBinding
                val line = third as CharacteristicLine
                with(binding) {
                    titleView.text = line.title
                    valueView.text = line.value

                    // Lines with a hint get a trailing info icon and a click that shows the hint
                    // anchored to valueView; other lines lose any icon and are not clickable.
                    if (line.hasHintIcon) {
                        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_info_16, 0)
                        valueView.setClickable(true)
                        valueView.setOnClickListener { screen.showCharacteristicHint(valueView) }
                    } else {
                        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        valueView.setClickable(false)
                    }

                    // Focusable is set for every line, whether or not it ends up clickable.
                    valueView.setFocusable(true)
                    val onClickTarget = line.onClickTarget
                    // A line with both a hint icon and a target gets the target listener below,
                    // which replaces the hint listener: a tap opens the target while the icon
                    // still shows.
                    if (onClickTarget == null) {
                        valueView.setTextColorRes(R.color.text_primary)
                    } else {
                        valueView.setTextColorRes(R.color.text_accent)
                        valueView.setClickable(true)
                        valueView.setOnClickListener { screen.openTargetScreen(onClickTarget) }
                    }
                }
            }

            18 -> {
                val binding = first as VariantChipBinding
                val item = third as ShowAllVariantsItem
                binding.titleView.apply {
                    // Types 18 and 19 differ only in text, chevron direction and click handler.
                    // Both use the bold accent text appearance, 8 dp right padding and an inactive
                    // state.
                    setText(R.string.product_see_all_variants)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down_bold_16, 0)
                    setTextAppearance(R.style.Text_Body_Bold_Accent)
                }
                binding.rootView.updatePadding(right = 8.dp)
                binding.rootView.isActivated = false
                binding.rootView.setOnClickListener { screen.onShowAllVariantsClick(item) }
            }

            19 -> {
                val binding = first as VariantChipBinding
                val item = third as CollapseVariantsItem
                binding.titleView.apply {
                    setText(R.string.product_collapse_all_variants)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up_bold_16, 0)
                    setTextAppearance(R.style.Text_Body_Bold_Accent)
                }
                binding.rootView.updatePadding(right = 8.dp)
                binding.rootView.isActivated = false
                // The collapse chip passes its CollapseVariantsItem back, just as the show-all
                // chip passes its own item.
                binding.rootView.setOnClickListener { screen.onCollapseVariantsClick(item) }
            }

            21 -> {
                val binding = first as SectionTitleBinding
                val item = third as SectionTitle
                // A section title row only sets text; it has no click handler.
                binding.titleView.setTextOrHideText(item.text, true)
            }

            22 -> {
                val binding = first as ProductGridCardBinding
                val item = third as ProductGridItem
                with(binding) {
                    val product = item.product
                    val id = product.productId
                    rootView.setOnClickListener { screen.onProductCardClick(rootView, id) }
                    // The image URL is built only when the product has an image hash, using the
                    // listing size; otherwise loadImage receives null.
                    App.imageHelper.loadImage(imageView, product.productImage?.hash?.let { screen.requireContext().mediaUrlForSize(ImageSize.Listing, it) }, R.drawable.ic_placeholder, R.drawable.ic_placeholder)
                    titleView.text = product.title
                    priceView.setTextOrHide(Format.formatPrice(priceView.context, product.effectivePrice), false)
                    // The favorite icon mirrors item.isFavorite, and its click passes the view and
                    // the full product to the screen.
                    favoriteView.isActivated = item.isFavorite
                    favoriteView.setOnClickListener { screen.onGridFavoriteClick(favoriteView, product) }
                    cartButton.text = cartButton.context.getString(R.string.add_to_cart)
                    // The cart button is disabled only for NotAvailable; every other buttonState
                    // leaves it enabled with the same add-to-cart text.
                    cartButton.isEnabled = item.buttonState != ru.talvira.app.screens.product_list.ProductCartButtonState.NotAvailable
                    cartButton.setOnClickListener { screen.addToShoppingCart(id) }
                }
            }

            else -> {
                // Every viewType without its own branch, including 20 and any value outside 0 to
                // 22, lands here and binds a variant value chip.
                val binding = first as VariantChipBinding
                val item = third as VariantValueItem
                val releaseForm = item.releaseForm
                val disabled = releaseForm.isDisabled
                // Compound drawables are cleared because types 18 and 19 put a chevron on the same
                // chip layout. A chip bound here then shows no chevron even if the view carried
                // one from those branches.
                binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.titleView.setTextColor(if (disabled) {
                    color(R.color.gray_400, binding.titleView.context)
                } else {
                    color(R.color.gray_900, binding.titleView.context)
                })
                binding.titleView.text = releaseForm.title
                binding.rootView.updatePadding(right = 12.dp)
                // The chip shows as activated when item.selected is true, while 18 and 19 always
                // bind it inactive.
                binding.rootView.isActivated = item.selected
                // Disabled chips get a gray_50 background tint and gray_400 text. Enabled chips
                // clear the tint with null, so the background's own colors apply.
                binding.rootView.backgroundTintList = if (disabled) color(R.color.gray_50, screen.requireContext()) else null
                binding.rootView.setOnClickListener { screen.onVariantClick(item) }
            }
        }
    }
}
