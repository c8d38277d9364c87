/*
 * Binds list rows and handles a few other callbacks through one four-argument function, choosing
 * the work by the integer kind fixed at construction. For most kinds, target is the owning screen,
 * dialog or binder, p1 is the row's view binding, p2 the presenter adapter, p3 the row position
 * and p4 the row item. These branches fill the row's views from the item and the owner's current
 * selection, attach click listeners that carry the owner and item, and return Unit. Kind 7 returns
 * a Typeface built from font arguments, kind 18 builds an SQLiteCursor after binding stored query
 * arguments, and every kind not matched explicitly goes to a login callback.
 */
package unnamed

import android.content.res.ColorStateList
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import java.util.Objects
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function4
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiCartItem
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPaymentType
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiProductRegionPrice
import ru.talvira.api.model.ApiSubCategory
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.local.User
import ru.talvira.app.model.storable.DeliveryFilterElement
import ru.talvira.app.model.storable.PaymentType
import ru.talvira.app.screens.auth.ACodeScreen
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.catalog.CatalogCategoryScreen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.catalog.CatalogSubCategoryScreen
import ru.talvira.app.screens.delivery.ADeliveryFilterOptionScreen
import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen
import ru.talvira.app.screens.delivery.DeliveryChooseOptionScreen
import ru.talvira.app.screens.delivery.DeliveryFiltersScreen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.order.OrderCancelReasonScreen
import ru.talvira.app.screens.partner.PartnerListScreen
import ru.talvira.app.screens.prescription.PrescriptionAnalogListScreen
import ru.talvira.app.screens.prescription.PrescriptionListScreen
import ru.talvira.app.screens.product_filter.AProductFilterCategoryScreen
import ru.talvira.app.screens.product_list.AProductListScreen
import ru.talvira.app.screens.profile.AnOwnReviewScreen
import ru.talvira.app.screens.reminder.AReminderProductListScreen

/**
 * Each instance serves one purpose: kind selects the branch in invoke, and target must be the
 * matching owner type for that branch, or the cast at the top of the branch throws
 * ClassCastException.
 */
class ScreenBinder(
    val target: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on kind; every branch first casts target and the four arguments to the types that
     * branch expects, so a caller must pass them in the order shown there, and a mismatch throws
     * ClassCastException before any view is changed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val screen = target as ACodeScreen
                // The row binds nothing from the item or position; its whole job is attaching the
                // screen's click listener with code 2.
                val binding = p1 as CodeItemBinding
                val adapter = p2 as PresenterAdapter
                binding.root.setOnClickListener(CodeScreenClickListener(screen, 2))
                Unit
            }
            1 -> {
                val screen = target as ADeliveryFilterOptionScreen
                val binding = p1 as FilterOptionBinding
                val adapter = p2 as PresenterAdapter
                // Position is kept so the click listener can tell the adapter which row changed.
                val index = p3 as Int
                val filterElement = p4 as DeliveryFilterElement

                // A disabled element greys out the checkbox, the title and the whole row together,
                // so a disabled option can be neither seen as active nor clicked.
                val enabled = !filterElement.isDisabled
                binding.imageCheckBox.isEnabled = enabled
                binding.textTitle.isEnabled = enabled
                binding.root.isEnabled = enabled

                // Selection comes from the screen's selected set, not from the element, so the row
                // reflects the state at the time this row is bound.
                val isSelected = screen.selectedOptions.contains(filterElement.option)
                binding.imageCheckBox.isSelected = isSelected

                // The title is built from the row's context and reused for the listener, so the
                // listener receives exactly the text shown.
                val title = filterElement.titleBuilder.invoke(binding.root.context) as CharSequence

                binding.textTitle.text = title

                // The listener captures isSelected as it was at bind time; after a toggle the row
                // has to be rebound, through the captured adapter and index, for the next click to
                // see the new state.
                binding.root.setOnClickListener(
                    FilterOptionClickListener(screen, isSelected, title, filterElement, adapter, index, 0)
                )
                Unit
            }
            2 -> {
                val screen = target as AProductFilterCategoryScreen
                val binding = p1 as FilterOptionBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as FilterItem

                val element = item.element
                val isSelected = item.isSelected
                val isEnabled = !element.isDisabled

                // A selected but disabled option keeps its checkbox and row enabled so it can
                // still be cleared, while its title is greyed; for example disabled and selected
                // gives checkbox enabled, row enabled, title disabled, and disabled and unselected
                // disables all three.
                binding.imageCheckBox.isEnabled = isEnabled || isSelected
                binding.textTitle.isEnabled = isEnabled
                binding.root.isEnabled = isEnabled || isSelected

                binding.imageCheckBox.isSelected = isSelected
                binding.textTitle.text = element.title

                // Like kind 1, the listener receives the selection state captured at bind time.
                binding.root.setOnClickListener(FilterElementClickListener(screen, isSelected, element))
                Unit
            }
            3 -> {
                val screen = target as AProductListScreen
                val binding = p1 as ProductListBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as ProductSection

                // The row is a section title over a horizontal product list nested in this row.
                binding.textTitle.bindTextOrHide(item.title, false)
                val recycler = binding.recyclerProducts
                // One shared adapter per list type, created on first use
                val sublistAdapter = screen.sublistAdapters.getOrPut(ProductsListType.ProductsOfTheDay.name) {
                    screen.createSublistAdapter()
                } as ProductsAdapter
                // Reassigning the same adapter on each rebind would make the nested list discard
                // and re-create its views, so it is set only when the recycled view holds a
                // different one.
                if (recycler.adapter != sublistAdapter) {
                    // The decoration check keeps rebinding from stacking a second 8 dp spacing on
                    // a recycled list that already has one.
                    if (recycler.itemDecorationCount == 0) {
                        recycler.addSpacing(SpacingDecoration.of(pxFromDp(8)))
                    }
                    recycler.adapter = sublistAdapter
                }
                Unit
            }
            4 -> {
                val screen = target as AReminderProductListScreen
                val binding = p1 as ProductReminderBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as ReminderProductItem

                val product = item.product
                binding.fragmentReminderProductTitleTextView.text = product.title
                // The you-price line is passed through setTextOrHide, while title and urging price
                // are assigned directly.
                binding.textPriceYou.setTextOrHide(product.otherPricesYourPrice, true)
                binding.fragmentReminderProductPriceTextView.text = product.minUrgingPrice
                appImageLoader().loadProductImage(binding.fragmentReminderProductImageView, product.image)
                // The status view is shown only when the product's availability flag is true.
                binding.statusViewBinding.root.isVisible = product.availability

                // The click listener gets code 9 with the screen and product, so a tap passes the
                // product back to the reminder screen.
                binding.root.setOnClickListener(ArgsClickListener(9, screen, product))
                Unit
            }
            5 -> {
                val screen = target as BannerAdvertController
                val binding = p1 as BannerBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as ApiBanner

                // The banner image is loaded with options built from a 16 dp value converted to
                // pixels.
                appImageLoader().loadImage(
                    binding.imageBanner,
                    appImageLoader().imageUrl(item.image),
                    options = ve9().v(cy1(), tk9(CollectionFormatter.dpToPx(16))) as ve9,
                )

                // legal block part
                val appScreen = screen.appScreen
                val legal = item.legalInfo
                // The legal button appears only when the banner carries legal info; the advert
                // label text and the legal click listener are set only on that path.
                if (legal == null) {
                    binding.buttonLegal.isVisible = false
                } else {
                    binding.buttonLegal.isVisible = true
                    // Social banners get the social advertising label, all others the promo label.
                    binding.advertLabel.root.setText(
                        if (item.isSocial) R.string.lk_user_feed_advertising_label_social
                        else R.string.lk_user_feed_advertising_label_promo
                    )

                    binding.buttonLegal.setOnClickListener(LegalInfoClickListener(appScreen, legal, item, 0))
                }

                // rest of the banner
                binding.root.setOnClickListener(TripleClickListener(appScreen, item, screen, 15))
                binding.root.setOnTouchListener(PairTouchListener(3, appScreen, screen))
                Unit
            }
            6 -> {
                val screen = target as AnOwnReviewScreen
                val binding = p1 as OwnReviewBinding
                val adapter = p2 as PresenterAdapter

                binding.addReview.setText(R.string.lk_reviews_sections_addreviews)
                binding.addReview.setOnClickListener(ReviewScreenClickListener(screen, 1))
                Unit
            }
            7 -> {
                // Unlike the row branches, this kind receives font arguments rather than a binding
                // and returns a Typeface instead of Unit.
                val owner = target as r20
                val family = p1 as xc4?
                var weight = p2 as yd4
                val style = (p3 as ud4).a
                val synthesis = (p4 as vd4).a
                val resolver = owner.e as yc4
                // Apply the weight adjustment, clamped to the valid weight range
                val adjustment = resolver.b.a
                // Zero and Int.MAX_VALUE both leave the requested weight unchanged; any other
                // value is added to it and the sum is passed through d19.d with bounds 1 and 1000,
                // so a weight of 400 with an adjustment of 300 is requested as 700.
                if (adjustment != 0 && adjustment != Int.MAX_VALUE) {
                    weight = yd4(d19.d(weight.a + adjustment, 1, 1000))
                }
                // The request is built from family, adjusted weight, style and synthesis and
                // handed to the resolver; the branch taken depends on the type of its result.
                val result = resolver.a(zdb(family, weight, style, synthesis, null))
                // When the result is not a beb, it is wrapped together with the owner's previous j
                // value, the wrapper is stored back into owner.j, and the Typeface is read from
                // the wrapper's d; otherwise the Typeface is read directly from the result's a.
                if (result !is beb) {
                    val tracker = tv7(result, owner.j)
                    owner.j = tracker
                    tracker.d as Typeface
                } else {
                    result.a as Typeface
                }
            }
            8 -> {
                val screen = target as CatalogCategoryScreen
                val binding = p1 as CategoryBinding
                val adapter = p2 as PresenterAdapter
                val category = p4 as ApiCategory

                // The list title is preferred; the plain title is shown only when titleList is
                // null.
                binding.textCategory.text = category.titleList ?: category.title
                // Category rows on this screen show text only, so the image is hidden on every
                // bind.
                binding.imageCategory.isVisible = false
                binding.categoryContainer.setOnClickListener(ArgsClickListener(29, category, screen))
                Unit
            }
            9 -> {
                val screen = target as CatalogScreen
                val binding = p1 as CategoryCardBinding
                val adapter = p2 as PresenterAdapter
                val category = p4 as ApiCategory

                // Each bind logs the alias and image URL at info level under the screen's tag.
                Log.i(screen.logTag, "Alias: ${category.alias} -> ${category.image}")
                binding.textCategory.text = RegionKeys.categoryTitle(category)
                // The alias picks a local drawable handed to the image loader with the remote
                // image; any alias not listed gets the same drawable as "bad".
                val icon = when (category.alias) {
                    "lekarstvennye-sredstva" -> R.drawable.ic_category_pills
                    "kosmetika" -> R.drawable.ic_category_make_up
                    "ortopediya" -> R.drawable.ic_category_sanitary_control
                    "optika" -> R.drawable.ic_category_eyes_hand
                    "bad" -> R.drawable.ic_category_relaxs
                    "gigiena" -> R.drawable.ic_category_tooth_brush
                    "medicinskaya-tehnika" -> R.drawable.ic_category_engine
                    "mama-i-malysh" -> R.drawable.ic_category_mama_and_baby
                    "medicinskie-izdeliya" -> R.drawable.ic_category_drops
                    "dieta-i-sport" -> R.drawable.ic_category_sport
                    "vitaminy" -> R.drawable.ic_category_vitamins
                    else -> R.drawable.ic_category_relaxs
                }
                appImageLoader().loadImage(binding.categoryPhoto, category.image, icon)
                binding.categoryContainer.setOnClickListener(PairClickListener(0, category, screen))
                Unit
            }
            10 -> {
                val screen = target as CatalogSubCategoryScreen
                val binding = p1 as CategoryBinding
                val adapter = p2 as PresenterAdapter
                val category = p4 as ApiSubCategory

                binding.textCategory.text = category.title
                // Subcategory rows reuse the category layout, also with its image hidden.
                binding.imageCategory.isVisible = false
                binding.categoryContainer.setOnClickListener(PairClickListener(2, screen, category))
                Unit
            }
            11 -> {
                val fragment = target as ChooseFastDeliveryDialog
                val binding = p1 as DeliveryOptionBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as DeliveryOptionItem

                val isSelected = item.isSelected
                val deliveryType = item.option

                // The selected option gets a 4 dp bottom margin and the active background; the
                // layout params are written back so the margin change takes effect.
                val layout = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                layout.bottomMargin = if (isSelected) CollectionFormatter.dpToPx(4) else 0
                binding.root.layoutParams = layout
                binding.root.background = fragment.requireContext().getDrawable(
                    if (isSelected) R.drawable.bg_delivery_option_active
                    else R.drawable.bg_delivery_option
                )
                // The listener gets the dialog, the delivery type and the adapter, so a tap can
                // select this option and refresh the list.
                binding.root.setOnClickListener(TripleClickListener(fragment, deliveryType, adapter, 26))

                // The comment line is hidden for the selected option and shown for the rest.
                binding.textTitleComment.isGone = isSelected
                // When all options cost the same, the price provider is told there are not
                // multiple options, which it receives as a flag with code 2.
                val multipleOptions = !fragment.deliveryOption.allPricesTheSame

                val startingDate = fragment.selectedTimeSlot
                binding.textTitle.setLazyTextOrHide(true, OptionTextProvider(deliveryType, 28))
                binding.textPrice.setLazyTextOrHide(false, OptionFlagTextProvider(deliveryType, 2, multipleOptions))
                // The checkbox follows the dialog's chosen time slot, not item.isSelected: it is
                // ticked only when a slot exists and its delivery type id equals this option's;
                // for example slot type 5 ticks only the row whose option has type 5.
                val isDatePicker = startingDate != null && deliveryType.deliveryTypeId == startingDate.deliveryTypeId
                val delivery = fragment.binding as DeliveryOptionsBinding
                // The dialog-level date text is only ever switched on here: once any bound row has
                // matched the slot, binding later rows does not hide it again.
                if (!delivery.textDate.isVisible) {
                    delivery.textDate.isVisible = isDatePicker
                }
                binding.imageCheckBox.isSelected = isDatePicker
                Unit
            }
            12 -> {
                val screen = target as DeliveryAddressListDialog
                val binding = p1 as ImageTextBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as SelectableFastDeliveryAddress

                // The listener also gets the row view, so the tap handler has the clicked view as
                // well as the address item.
                binding.root.setOnClickListener(TripleClickListener(screen, item, binding.root, 27))

                binding.textTitle.text = item.data.address
                binding.imageCheckBox.isSelected = item.isSelected
                Unit
            }
            13 -> {
                val screen = target as DeliveryCheckoutScreen
                val binding = p1 as PaymentTypeBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as ApiPaymentType

                // Selection is decided by equality with the screen's current payment type, not by
                // a flag on the item.
                val isSelected = item == screen.paymentType

                binding.root.markSelected(isSelected)
                binding.textPaymentType.text = item.title
                // Only the courier and online aliases get an icon; any other alias passes 0, which
                // clears the start drawable left over on a recycled row.
                val icon = when (item.alias) {
                    "courier" -> R.drawable.ic_courier
                    "online" -> R.drawable.ic_payonline
                    else -> 0
                }
                binding.textPaymentType.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                binding.root.setOnClickListener(TripleClickListener(screen, item, adapter, 29))
                Unit
            }
            14 -> {
                val fragment = target as DeliveryChooseOptionScreen
                val binding = p1 as DeliveryChooseBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as DeliveryChooseItem

                val data = item.data
                val isActive = item.isActive
                val option = data.option
                val point = item.timeSlot
                val paymentType = data.paymentType

                // The suggestion badge appears only for ONLINE payment, with that type's own text
                // and icon; every other payment type hides it.
                when (paymentType) {
                    PaymentType.ONLINE -> {
                        binding.onlySuggested.isVisible = true
                        binding.onlySuggested.setText(data.paymentType.textResId)
                        binding.onlySuggested.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            data.paymentType.iconResId,
                            0, 0, 0,
                        )
                    }
                    else -> binding.onlySuggested.isVisible = false
                }

                appImageLoader().loadImage(binding.imagePayment, option.image)

                // The tag style depends on the tag enum's ordinal: 0 gives the dark all-together
                // badge, 1 the yellow not-all-together badge, and any other ordinal hides the tag.
                when (item.tag.ordinal) {
                    0 -> {
                        binding.tagTextView.isVisible = true
                        binding.tagTextView.text = binding.tagTextView.context.getString(R.string.deliveryoptions_tagtext_alltogether)
                        binding.tagTextView.backgroundTintList = colorStateListOf(R.color.g800, fragment.requireContext())
                        binding.tagTextView.setTextColor(colorStateListOf(R.color.white, fragment.requireContext()))
                        binding.tagTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_together, 0, 0, 0)
                        binding.tagTextView.compoundDrawableTintList = colorStateListOf(R.color.white, fragment.requireContext())
                    }
                    1 -> {
                        binding.tagTextView.isVisible = true
                        binding.tagTextView.text = binding.tagTextView.context.getString(R.string.deliveryoptions_tagtext_notalltogether)
                        binding.tagTextView.backgroundTintList = colorStateListOf(R.color.yellow_high_brightness, fragment.requireContext())
                        binding.tagTextView.setTextColor(colorStateListOf(R.color.g900, fragment.requireContext()))
                        binding.tagTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_compour, 0, 0, 0)
                        binding.tagTextView.compoundDrawableTintList = colorStateListOf(R.color.g900, fragment.requireContext())
                    }
                    else -> binding.tagTextView.isVisible = false
                }
                // The total is formatted with the row's context before it is shown.
                binding.textTotalSum.setTextOrHide(
                    PriceFormatter.formatPrice(binding.textTotalSum.context, item.price),
                    false,
                )
                // The shipping text follows isActive, so inactive options grey it out.
                binding.textShipping.isEnabled = isActive
                binding.textShipping.bindTextOrHide(item.shippingText, true)
                // Shipping text is tappable only when the row has no time slot; with a slot the
                // click is dropped by making it non-clickable rather than by removing the
                // listener.
                if (item.timeSlot == null) {
                    binding.textShipping.setOnClickListener(ClickDispatchListener(fragment, option, data, 0))
                } else {
                    binding.textShipping.isClickable = false
                }
                binding.buttonSelect.isEnabled = isActive
                // The select button gets the item, the button itself, the option and the time
                // slot, which may be null, so the handler has everything needed to commit this
                // choice.
                binding.buttonSelect.setOnClickListener(
                    SelectOptionClickListener(fragment, item, binding.buttonSelect, data, option, point, 0)
                )
                Unit
            }
            15 -> {
                val screen = target as DeliveryFiltersScreen
                val binding = p1 as FilterSummaryBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as FilterSummary

                // all returns true for an empty list, so a summary with no elements is treated as
                // all disabled and its row is disabled.
                val isAllDisabled = item.elements.all { it.isDisabled }

                val enabled = !isAllDisabled
                // The listener is attached before the enabled state is set; a disabled row keeps
                // the listener, and the disabled state is what keeps it from being clicked.
                binding.root.setOnClickListener(PairClickListener(9, screen, item))
                binding.imageView.text = item.title
                binding.imageSelected.isVisible = item.isSelected
                binding.root.isEnabled = enabled
                binding.imageView.isEnabled = enabled
                Unit
            }
            16 -> {
                val screen = target as AddressSearchScreen
                val binding = p1 as SuggestAddressBinding
                val adapter = p2 as PresenterAdapter
                val index = p3 as Int
                val item = p4 as SuggestAddressItem

                val addressData = item.address

                binding.textTitle.text = addressData.title
                binding.textDescription.text = addressData.subtitle

                // The row position travels with the address, so the screen knows which suggestion
                // in the list was chosen.
                binding.root.setOnClickListener(IndexedClickListener(screen, index, addressData, 3))
                Unit
            }
            17 -> {
                val screen = target as NavigatorScreen
                val binding = p1 as NavigatorTargetBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as MapAppOption

                binding.imageIcon.setImageDrawable(item.icon)
                binding.textTitle.text = item.title
                // The listener gets code 16 with the screen and the map app option, so a tap
                // passes the chosen app back to the screen.
                binding.root.setOnClickListener(PairClickListener(16, screen, item))
                Unit
            }
            18 -> {
                // This kind acts as an SQLiteDatabase cursor factory: the arguments are the
                // database, cursor driver, edit table and query that SQLite hands to a factory,
                // and it returns a new SQLiteCursor.
                val self = target as SdkCallbackAdapter
                val database = p1 as SQLiteDatabase?
                val masterQuery = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?

                val sqlQuery = Objects.requireNonNull(query)
                val adapter: StatementBinder = QueryValueWriter(sqlQuery)

                // The stored arguments live in parallel arrays on the callback's target, all
                // indexed by the same SQLite parameter number.
                val data = self.target as CursorData
                val size = data.types.size
                // Bind each stored argument by its type code: 1 long, 2 double, 3 string, 4 blob, 5 null
                for (index in 1 until size) {
                    // A type code other than 1 to 5, such as 0, binds nothing for that parameter.
                    when (data.types[index]) {
                        1 -> adapter.bindLong(index, data.longs[index])
                        2 -> adapter.bindDouble(data.doubles[index], index)
                        3 -> {
                            val value = data.strings[index]
                            // For codes 3 and 4 the stored value must be non-null, or the !!
                            // throws NullPointerException and no cursor is created.
                            adapter.bindString(index, value!!)
                        }
                        4 -> adapter.bindBlob(index, data.blobs[index]!!)
                        5 -> adapter.bindNull(index)
                    }
                }
                // The cursor is created from the driver, edit table and query, with the arguments
                // already bound to the query.
                SQLiteCursor(masterQuery, editTable, query)
            }
            19 -> {
                val binder = target as OfferBinder
                val binding = p1 as OfferCardBinding
                val adapter = p2 as PresenterAdapter
                val product = p4 as OfferCartProduct
                val apiProduct = product.product
                val quantity = product.quantity
                val cartItem = product.priceInfo
                val online = cartItem.isAvailable

                val imageLoader = binder.imageLoader
                imageLoader.loadProductImage(binding.offerPhoto, apiProduct.image)
                // An unavailable product is faded to 30 percent opacity; the multiply tint with
                // the g500 colour is applied in both cases.
                binding.offerPhoto.alpha = if (online) 1f else 0.3f
                binding.offerPhoto.imageTintMode = PorterDuff.Mode.MULTIPLY
                binding.offerPhoto.imageTintList = colorStateListOf(R.color.g500, binding.offerPhoto.context)

                // Unavailability switches three things together: the loading text style, the fixed
                // warned-about text, and no icon (0) in place of the favourite icon.
                val style = if (online) R.style.CardView_TextButtonSmall else R.style.CardView_TextButtonSmallLoading
                val text = if (online) product.operationText else Text.resource(R.string.cart_product_history_imwarntedabout)
                val icon = if (online) {
                    // A product already marked favourite gets the outline icon, and any other gets
                    // the filled one.
                    if (product.isFavorite) R.drawable.ic_favorites_outline
                    else R.drawable.ic_favorites
                } else {
                    0
                }

                binding.textOperation.setTextAppearance(style)
                binding.textOperation.bindTextOrHide(text, true)
                binding.textOperation.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)

                val callback = product.operationHint
                // Without an operation hint the text is made non-clickable; with one, the hint is
                // wrapped in a listener with code 16.
                if (callback == null) {
                    binding.textOperation.isClickable = false
                } else {
                    binding.textOperation.setOnClickListener(TextClickListener(callback, 16))
                }

                binding.textTitle.text = apiProduct.title
                binding.textPrescription.text = apiProduct.description
                binding.textPrice.setTextOrHide(
                    PriceFormatter.formatPriceInfo(binding.textPrice.context, cartItem),
                    true,
                )
                binding.textQuantity.setTextOrHide(
                    when (quantity) {
                        0, 1 -> null
                        else -> binding.textQuantity.context.getString(R.string.cart_product_history_quantity, quantity)
                    },
                    true,
                )

                // The quantity icon is visible only above 1; a negative quantity therefore gets
                // the formatted text but no icon.
                binding.imageQuantity.isVisible = quantity > 1

                val reminder = product.reminder
                binding.imageIAmReminder.isVisible = reminder != null

                // The reminder label and its listener are set only when a reminder exists; the
                // status ordinal chooses among three texts, and any ordinal beyond 2 throws
                // NoWhenBranchMatchedException.
                if (reminder != null) {
                    binding.imageIAmReminder.setText(
                        when (reminder.status.ordinal) {
                            0 -> R.string.cart_product_history_imreminder
                            1 -> R.string.cart_product_history_imsubscribed
                            2 -> R.string.cart_product_history_imwaiting
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )

                    binding.imageIAmReminder.setOnClickListener(ItemActionClickListener(9, binder, reminder))
                }
                Unit
            }
            20 -> {
                val binder = target as BonusOfferBinder
                val binding = p1 as BonusBinding
                val adapter = p2 as PresenterAdapter
                val info = p4 as OfferInfo

                // The icon is a resource id taken directly from the item; title and subtitle go
                // through bindTextOrHide.
                binding.imageBonuses.setImageResource(info.icon)
                binding.textBonusesTitle.bindTextOrHide(info.title, true)
                binding.textBonuses.bindTextOrHide(info.subtitle, true)
                binding.root.setOnClickListener(ItemActionClickListener(12, binder, info))
                Unit
            }
            21 -> {
                val screen = target as OrderCancelReasonScreen
                val binding = p1 as ReasonBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as CancelReason

                binding.textReason.text = item.title
                // The row is activated when its reason equals the screen's selected reason, so
                // only one row appears chosen.
                binding.imageSelected.isActivated = screen.selectedReason == item
                // The adapter is passed along so the tap handler can refresh the list after
                // changing the selection.
                binding.itemReason.setOnClickListener(ClickDispatchListener(screen, item, adapter, 9))
                Unit
            }
            // 22: the promotion row of the partner details lives in PartnerDetailsScreen (promotions adapter).
            23 -> {
                val screen = target as PartnerListScreen
                val binding = p1 as PartnerBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as ApiPartnerSummary

                // The text and the whole item both open from the same partner, with codes 0 and 1
                // telling the two click paths apart.
                binding.partnerRating.showRating(item.rating.totalRating)
                binding.textPartner.setOnClickListener(PartnerClickListener(screen, item, 0))
                appImageLoader().loadImage(binding.icPartner, item.image)
                binding.itemPartner.setOnClickListener(PartnerClickListener(screen, item, 1))
                Unit
            }
            24 -> {
                val screen = target as MapPartnerScreen
                val binding = p1 as MapPartnerBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as ApiMapPartner

                // A partner id of -1 is drawn with the local my-location icon instead of a loaded
                // logo, and its partner text is hidden below.
                when {
                    item.partnerId == -1L -> binding.partnerLogoImageView.setImageResource(R.drawable.ic_map_my_location)
                    else -> {
                        appImageLoader().loadImage(binding.partnerLogoImageView, item.icon, options = ve9.x())
                    }
                }
                binding.partnerTitleTextView.text = item.title
                binding.partnerRatingView.showRating(item.rating.totalRating)
                binding.partnerTextViewPartner.isVisible = item.partnerId != -1L
                // Both listeners are attached for every row, including the -1 row whose partner
                // text is hidden.
                binding.partnerTextViewPartner.setOnClickListener(MapPartnerClickListener(screen, item, 0))
                binding.partnerButtonCatalog.setOnClickListener(MapPartnerClickListener(screen, item, 1))
                Unit
            }
            25 -> {
                val screen = target as PickupConfirmScreen
                val binding = p1 as PickupCartBinding
                val adapter = p2 as PresenterAdapter
                // The item is a pair of the product and its cart entry; either cast fails if the
                // pair holds other types.
                val pair = p4 as Pair<*, *>
                val product = pair.first as ApiProduct
                val cartItem = pair.second as ApiCartItem

                appImageLoader().loadProduct(binding.image, product)
                binding.tagTextView.apply {
                    // An expiration date that is not blank wins over the low-quantity notice; only
                    // when it is null or blank is low quantity checked, and when neither applies
                    // the tag is hidden.
                    val isDateValid = !cartItem.expirationDate.isNullOrBlank()
                    if (isDateValid) {
                        text = screen.getString(R.string.pickup_product_expiration_date_format, cartItem.expirationDate)

                        val color = context.getColor(R.color.white)
                        setTextColor(color)
                        // The background is removed and the padding zeroed, so the tag draws as
                        // plain white text with a clock icon tinted the same white.
                        setBackgroundResource(0)
                        setPadding(0, 0, 0, 0)

                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_white_black_clock, 0, 0, 0)
                        compoundDrawableTintList = ColorStateList.valueOf(color)

                        isVisible = true
                        setOnClickListener(ExpirationClickListener(this, screen, 0))
                    } else if (cartItem.isLowQuantity) {
                        setText(R.string.pickup_product_expiration_few_items)

                        val color = context.getColor(R.color.white)
                        setTextColor(color)
                        setBackgroundResource(0)
                        setPadding(0, 0, 0, 0)

                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_white_black_clock, 0, 0, 0)
                        compoundDrawableTintList = ColorStateList.valueOf(color)
                        isVisible = true
                        // The low-quantity listener uses code 1 when the screen has no pharmacy
                        // network id and code 2 when it has one.
                        if (screen.pharmacyNetworkId == null) {
                            setOnClickListener(ExpirationClickListener(this, screen, 1))
                        } else {
                            setOnClickListener(ExpirationClickListener(this, screen, 2))
                        }
                    } else {
                        isVisible = false
                    }
                }

                binding.textTitle.text = product.title
                binding.textBarcode.setTextOrHide(product.formatBarcode(), true)
                // Null fields are dropped, blank ones filtered out, and the rest joined with the
                // default ", " separator; for example dose "10 mg", a blank dosage and pack "20
                // pcs" give "10 mg, 20 pcs".
                val shortCharacteristics = listOfNotNull(
                    product.dose,
                    product.dosageFormSize,
                    product.dosage,
                    product.dfc,
                    product.packDosage,
                    product.amountText,
                ).filter { it.isNotBlank() }.joinToString()
                binding.textCharacteristics.text = shortCharacteristics
                // The price is converted to Float before formatting.
                binding.textPrice.text = PriceFormatter.formatAmount(cartItem.price.toFloat(), false)
                // As with kind 19, a count of 0 or 1 yields null and any other count gets the
                // formatted quantity text.
                val productCount = cartItem.count
                binding.textQuantity.setTextOrHide(
                    when (productCount) {
                        0, 1 -> null
                        else -> binding.textQuantity.context.resources.getString(
                            R.string.pickup_product_cart_quantity_format,
                            cartItem.count,
                        )
                    },
                    true,
                )

                // The colour indicator is visible only for products that have a recipe.
                binding.viewColorIndicator.root.isVisible = product.hasRecipe
                Unit
            }
            26 -> {
                val screen = target as PrescriptionAnalogListScreen
                val binding = p1 as AnalogBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as AnalogItem

                binding.tagTextView.bindTextOrHide(item.label, false)

                val buttonAction = binding.leftButton
                // The left button is forced visible on every bind, and its click passes the card
                // with code 25.
                buttonAction.isVisible = true
                val card = item.card
                buttonAction.setOnClickListener(ItemActionClickListener(25, screen, card))
                appImageLoader().loadProductImage(binding.imagePhoto, card.image)
                binding.textProductTitle.text = card.fullTitle
                binding.textKindOf.setTextOrHide(card.kind, true)
                binding.textRegionCountries.text = card.country

                binding.textDescription.bindTextOrHide(item.description, true)
                binding.textPriceValue.setTextOrHide(
                    PriceFormatter.formatPrice(binding.textPriceValue.context, item.price),
                    false,
                )

                // The buy button gets the item's recommendation, the screen's buy and reminder
                // handlers, and the card.
                binding.buttonBuy.setRecommendation(
                    item.recommendation,
                    screen.onBuyClick.value,
                    screen.onToReminderClick.value,
                    card,
                )
                // The faster-buy button is hidden on every row of this screen.
                binding.buttonBuyFaster.isVisible = false
                Unit
            }
            27 -> {
                val screen = target as PrescriptionListScreen
                val binding = p1 as PrescriptionBinding
                val adapter = p2 as PresenterAdapter
                val item = p4 as PrescriptionItem

                binding.textDate.text = item.date
                binding.textDoctorName.setTextOrHide(item.doctorName, true)
                binding.textClinic.bindTextOrHide(item.clinic, false)
                binding.textPrescription.bindTextOrHide(item.prescription, false)
                // The whole row opens the prescription item with code 26.
                binding.root.setOnClickListener(ItemActionClickListener(26, screen, item))
                Unit
            }
            // Kind 28 is handled in a separate method with the same argument layout as the other
            // row branches.
            28 -> bindRegionPrice(p1, p2, p3, p4)
            else -> {
                // This branch also catches every kind without its own case, so any such kind ends
                // here and needs a LoginResultHandler target and this argument layout.
                val self = target as LoginResultHandler
                val login = p1 as String
                val token = p2 as String
                val userID = p3 as String
                val integrationSuccess = p4 as Boolean
                // The arguments come in the order login, token, user id, but User is constructed
                // as token, user id, login, so a caller must keep this order.
                val user = User(token, userID, login)
                val success = integrationSuccess
                // The flag from p4 is passed unchanged alongside the new user.
                self.invoke(user, success)
                Unit
            }
        }
    }

    /**
     * Binds one row of the other-regions price list: the city title, the price range, and a
     * selected mark for the region the dialog currently holds.
     */
    private fun bindRegionPrice(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val screen = target as PricesOtherRegionsDialog
        val binding = p1 as PriceRegionBinding
        val adapter = p2 as PresenterAdapter
        val item = p4 as ApiProductRegionPrice

        binding.priceRegionTitleTextView.text = RegionKeys.city(item.city)
        // The range is formatted from the item's minimum and maximum prices with the row's
        // context.
        binding.priceRegionTextView.setTextOrHide(
            binding.priceRegionTextView.context.formatPriceRange(
                item.minPrice,
                item.maxPrice,
            ),
            false,
        )
        // The row is activated only when its entry equals the dialog's regionPrice, so at most one
        // row shows as selected.
        binding.viewSelected.isActivated = screen.regionPrice == item
        // The adapter is passed to the listener with code 15 so the dialog can refresh the list
        // after a new region is picked.
        binding.root.setOnClickListener(ClickDispatchListener(screen, item, adapter, 15))
        return Unit
    }
}
