/*
 * Fills one RecyclerView row for each view type. invoke takes an untyped binding, adapter,
 * position and data, casts them to the types fixed by viewType, writes the data into the views and
 * returns Unit. Case 8 instead returns whatever CouponLabelBinders.bindHeader returns. viewType is
 * set once at construction, so each instance binds only one row kind. A binding or data object of
 * the wrong type fails at its cast with ClassCastException. Any viewType without its own branch,
 * including 11 to 13, falls to the else branch.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import ru.talvira.api.model.ApiProfilePublic
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen

/**
 * Every type argument is Any?, so the compiler checks nothing here; correctness rests on the casts
 * in invoke matching viewType.
 */
class ItemBinder2(val viewType: Int) : ItemBindFunction<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The screen argument is dropped and only viewType is kept.
     */
    constructor(screen: AppScreen, viewType: Int) : this(viewType)

    /**
     * Casts that bind no name, such as position as Int, only check the argument type and fail fast
     * on a mismatch.
     */
    override fun invoke(binding: Any?, adapter: Any?, position: Any?, data: Any?): Any? {
        when (viewType) {
            0 -> {
                val viewHolder = binding as ItemProductsListBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as ProductsListBlock
                val summaryView = viewHolder.summaryContainer
                val tvSavings = viewHolder.oldCountText
                val summaryNullable = item.summary
                val productsAdapter = item.productsAdapter
                // With no summary, the whole summary block and oldCountText are hidden, but the
                // action button and products list below are still bound.
                if (summaryNullable == null) {
                    summaryView.visibility = View.GONE
                    tvSavings.visibility = View.GONE
                } else {
                    val summary = summaryNullable
                    val bonuses = summary.bonuses
                    val percentOld = summary.oldCost
                    val price = summary.discount
                    val percent = summary.promoDiscount
                    summaryView.visibility = View.VISIBLE
                    var showTotalSavings = false
                    // Each saving row counts only when its value is positive, and promoDiscount
                    // must also be non-null. Any one of them turns on the items-cost row and its
                    // divider. Example: promoDiscount 0, discount 150 and bonuses 0 show only the
                    // discount row plus the cost row and divider.
                    val showPercent = percent != null && percent.toFloat() > 0.0f
                    val showPrice = price > 0.0f
                    val showBonuses = bonuses > 0
                    if (showPercent || showPrice || showBonuses) {
                        showTotalSavings = true
                    }
                    val price2 = viewHolder.promoDiscountText
                    // A null promoDiscount gives null text. A non-null value of 0 or less is still
                    // formatted, but its row stays hidden by showPercent.
                    val text = percent?.let {
                        PriceFormat.format(percent.toFloat(), false)
                    }
                    price2.text = text
                    // discount is negated so it reads as a deduction: a discount of 150 is
                    // formatted from -150.
                    viewHolder.discountText.text = PriceFormat.format(-price, false)
                    val cashbackBinding = viewHolder.cashbackText
                    val cashbackContext = cashbackBinding.context
                    // Zero bonuses passes null so the text is hidden; otherwise bonuses both picks
                    // the plural form and fills its placeholder.
                    ViewUtils.setTextOrHide(
                        cashbackBinding,
                        if (bonuses != 0) cashbackContext.resources.getQuantityString(
                            R.plurals.products_cashback_text_short,
                            bonuses, bonuses
                        ) else null,
                        false
                    )
                    viewHolder.summaryTitle.setText(
                        if (summary.isDigital) R.string.product_digital_summary_title
                        else R.string.product_delivery_summary_title
                    )
                    viewHolder.promoDiscountRow.visibility = if (showPercent) View.VISIBLE else View.GONE
                    viewHolder.discountRow.visibility = if (showPrice) View.VISIBLE else View.GONE
                    viewHolder.cashbackRow.visibility = if (showBonuses) View.VISIBLE else View.GONE
                    viewHolder.productsCostRow.visibility =
                        if (showTotalSavings) View.VISIBLE else View.GONE
                    viewHolder.productsCostDivider.visibility =
                        if (showTotalSavings) View.VISIBLE else View.GONE
                    val count = summary.count
                    // The products count and items cost are rewritten only when some saving is
                    // shown; otherwise their row is hidden and they are left unchanged.
                    if (showTotalSavings) {
                        val productsCountBinding = viewHolder.productsCountText
                        val productsCountContext = productsCountBinding.context
                        ViewUtils.setTextOrHide(
                            productsCountBinding,
                            productsCountContext.resources.getQuantityString(
                                R.plurals.product_delivery_summary_count,
                                count,
                                count
                            ),
                            false
                        )
                        viewHolder.productsCostText.text = PriceFormat.format(summary.itemsCost, false)
                    }
                    // The total is written on every bind whenever a summary exists, whatever the
                    // savings.
                    viewHolder.totalText.text = PriceFormat.format(summary.totalCost, false)
                    val productsOldCostBinding = viewHolder.oldTotalText
                    // oldCost controls both the struck-through old total here and the count text
                    // in oldCountText below; when oldCost is null, both get null.
                    ViewUtils.setTextOrHide(
                        productsOldCostBinding,
                        if (percentOld != null) AndroidUtils.strikeThrough(
                            PriceFormat.format(percentOld.toFloat(), false)
                        ) else null,
                        true
                    )
                    val tvSavingsContext = tvSavings.context
                    // This reuses the product_delivery_summary_count plural with count, the same
                    // string as the products count row.
                    ViewUtils.setTextOrHide(
                        tvSavings,
                        if (percentOld != null) tvSavingsContext.resources.getQuantityString(
                            R.plurals.product_delivery_summary_count,
                            count,
                            count
                        ) else null,
                        true
                    )
                }
                val reminder = viewHolder.actionButton
                val onClick = item.onActionClick
                // The action button is visible only when onActionClick is set, and a listener is
                // attached only in that case.
                reminder.visibility = if (onClick != null) View.VISIBLE else View.GONE
                if (onClick != null) {
                    reminder.setOnClickListener(ActionClickListener(onClick, 1))
                }
                val recycler = viewHolder.productsList
                // Nested scrolling is turned off so the inner list does not join nested scrolling
                // with its scrolling parent.
                recycler.isNestedScrollingEnabled = false
                // The adapter is attached only when it differs, so rebinding the same block does
                // not reattach the same adapter every time.
                if (recycler.getAdapter() != productsAdapter) {
                    recycler.setAdapter(productsAdapter)
                }
                // The decoration is added only while the list has none, so recycled holders do not
                // stack a new divider spacing on each bind.
                if (recycler.getItemDecorationCount() == 0) {
                    val context = recycler.getContext()
                    val decoration = SpaceDecoration()
                    decoration.divider = ResourceUtils.getDrawable(R.drawable.divider_main_spacing, context)
                    recycler.addItemDecoration(decoration)
                }
                return Unit
            }
            1 -> {
                val viewHolder = binding as ItemProfileContactsBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as ProfileContactsItem
                val profile: ApiProfilePublic = item.profile
                viewHolder.nameText.text = profile.name
                // The phone goes through ViewUtils.formatPhone, and the email goes through
                // setTextOrHide.
                viewHolder.phoneText.text = ViewUtils.formatPhone(profile.phone)
                ViewUtils.setTextOrHide(viewHolder.emailText, profile.email, true)
                return Unit
            }
            2 -> {
                val viewHolder = binding as ItemDeliveryRouteBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as DeliveryRouteItem
                val label = viewHolder.label
                val route = item.route
                label.setText(route.title)
                ViewUtils.setTextColorRes(label, route.textColor)
                label.setBackgroundResource(route.background)
                // The click is routed through ClickDispatcher with the item and code 23; cases 5
                // and 7 use the same class with codes 24 and 26.
                label.setOnClickListener(ClickDispatcher(item, 23))
                return Unit
            }
            3 -> {
                val viewHolder = binding as ItemAuthTitleBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as AuthTitleItem
                viewHolder.title.setText(item.title)
                return Unit
            }
            4 -> {
                val viewHolder = binding as ItemCouponRuleBinding
                adapter as PresenterAdapter
                // Rules are numbered from 1: the row at position 0 fills the template with 1 and
                // the rule string.
                val index = position as Int
                val item = data as String
                val ruleView = viewHolder.ruleText
                val context = ruleView.context
                ViewUtils.setTextOrHide(
                    ruleView, context.getString(R.string.coupon_april_rules_item, index + 1, item), false
                )
                return Unit
            }
            5 -> {
                val viewHolder = binding as ItemCouponContractorLabelBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as CouponContractorLabelItem
                val label = item.label
                val root = viewHolder.root
                root.setBackgroundResource(label.background)
                root.setOnClickListener(ClickDispatcher(item, 24))
                val title = viewHolder.title
                title.setText(label.title)
                title.setCompoundDrawablesWithIntrinsicBounds(label.icon, 0, 0, 0)
                // All gets one text appearance and every other label gets the other. The
                // appearance is applied before setTextColorRes, because setTextAppearance can set
                // a text color that would otherwise replace the label's color.
                val appearance = when (label) {
                    CouponContractorLabel.All -> 2132017432
                    else -> 2132017475
                }
                title.setTextAppearance(appearance)
                ViewUtils.setTextColorRes(title, label.textColor)
                return Unit
            }
            6 -> {
                val viewHolder = binding as ItemCouponLabelMyBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as CouponLabelMyItem
                viewHolder.title.setText(item.title)
                return Unit
            }
            7 -> {
                val viewHolder = binding as ItemCouponLabelButtonBinding
                adapter as PresenterAdapter
                position as Int
                val dispatcher = data as CouponLabelButtonItem
                viewHolder.button.setOnClickListener(ClickDispatcher(dispatcher, 26))
                return Unit
            }
            8 -> {
                val viewHolder = binding as ItemCouponLabelHeaderBinding
                val presenterAdapter = adapter as PresenterAdapter
                position as Int
                // Header binding is delegated, and that call's result is returned instead of Unit.
                return CouponLabelBinders.bindHeader(viewHolder, presenterAdapter, data as CouponLabelHeaderItem)
            }
            9 -> {
                val viewHolder = binding as ItemCatalogHeaderBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as CatalogHeaderItem
                viewHolder.title.text = item.title
                val view = viewHolder.root
                // The root's layout params must be MarginLayoutParams or this cast throws. The top
                // margin is forced to 0 and the bottom margin is taken from the item, so a
                // recycled header does not keep old margins. Case 10 repeats this same binding.
                view.setLayoutParams((view.getLayoutParams() as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = item.bottomMargin
                    topMargin = 0
                })
                return Unit
            }
            10 -> {
                val viewHolder = binding as ItemCatalogHeaderBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as CatalogHeaderItem
                viewHolder.title.text = item.title
                val view = viewHolder.root
                view.setLayoutParams((view.getLayoutParams() as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = item.bottomMargin
                    topMargin = 0
                })
                return Unit
            }
            // 11: the chat's sent (local) message row lives in unnamed/ChatMessagesAdapter.kt (chatMessagesAdapter).
            // 12: the chat's incoming message row lives in unnamed/ChatMessagesAdapter.kt (chatMessagesAdapter).
            // 13: the chat's outgoing read message row (read check) lives in unnamed/ChatMessagesAdapter.kt (chatMessagesAdapter).
            14 -> {
                val viewHolder = binding as ItemDeliveryDateBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as DeliveryDateOption
                // The date text is built from the option's start and end using the view's own
                // context.
                ViewUtils.setTextOrHide(
                    viewHolder.dateText,
                    DeliveryDateFormatter.formatDeliveryDate(item.start, item.end, viewHolder.dateText.getContext()),
                    false
                )
                return Unit
            }
            15 -> {
                val viewHolder = binding as ItemDeliveryProductBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as TargetScreen.Delivery.DeliveryProduct
                val count = item.count
                // The product image is loaded through the shared App.imageHelper as a thumbnail.
                App.imageHelper.loadListing(viewHolder.productImage, item.productImage, ImageKind.Thumbnail)
                val productWarningView: TextView = viewHolder.warningText
                ViewUtils.setTextOrHideText(productWarningView, item.warningText, true)
                // Warning styling runs only when warningText is non-null: the accent color goes to
                // both the text and the tint of the error icon, and the background and padding are
                // cleared.
                if (item.warningText != null) {
                    val context = productWarningView.getContext()
                    val color: Int = context.getColor(R.color.accent)
                    productWarningView.setTextColor(color)
                    productWarningView.setBackgroundResource(0)
                    productWarningView.setPadding(0, 0, 0, 0)
                    productWarningView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic24_error,
                        0,
                        0,
                        0
                    )
                    productWarningView.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                    // The warning becomes clickable only when a hint exists. Without one, any
                    // earlier listener is cleared.
                    item.warningHint?.let {
                        productWarningView.setOnClickListener(ClickHandler4(7, productWarningView, it))
                    } ?: productWarningView.setOnClickListener(null)
                }
                ViewUtils.setTextOrHideText(viewHolder.titleText, item.productTitle, false)
                ViewUtils.setTextOrHideText(viewHolder.producerText, item.productProducer, true)
                ViewUtils.setTextOrHideText(viewHolder.descriptionText, item.productDescription, false)
                ViewUtils.setPriceText(viewHolder.priceText, item.productPrice)
                val count1 = viewHolder.countText
                val receiptView = count1.context

                // The count appears only for more than one unit. A count of 1 passes null, while 3
                // passes the delivery_items_count string formatted with 3.
                ViewUtils.setTextOrHide(
                    count1,
                    if (count > 1) receiptView.resources.getString(R.string.delivery_items_count, count) else null,
                    true
                )

                val location = viewHolder.receiptBadge.root
                // The receipt badge is shown exactly when productByReceipt is true.
                location.visibility = if (item.productByReceipt) View.VISIBLE else View.GONE
                // The row background is cleared on every bind of this type.
                viewHolder.root.setBackground(null)
                return Unit
            }
            16 -> {
                // Cases 16, 17, 21, 23, 25, 26 and 27 and the else branch only check argument
                // types and write nothing into their views.
                binding as ItemDeliveryOptionBinding
                adapter as PresenterAdapter
                position as Int
                data as DeliveryOptionItem
                return Unit
            }
            17 -> {
                binding as ItemDeliveryOptionNoteBinding
                adapter as PresenterAdapter
                position as Int
                data as DeliveryOptionNoteItem
                return Unit
            }
            18 -> {
                val holder = binding as ItemDeliveryFilterSwitchBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as DeliveryFilterSwitchItem
                val titleView: TextView = holder.title
                titleView.setText(R.string.delivery_more_title)
                val checkbox: SwitchCompat = holder.switchView
                // The old listener is removed before isChecked is restored. Otherwise setting the
                // state on a recycled row would fire the previous item's callback. The new
                // CheckedChangeHandler is attached afterwards.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = item.checked
                checkbox.setOnCheckedChangeListener(CheckedChangeHandler(item, 2))
                val container: View = holder.root
                // A tap anywhere on the row goes to ClickHandler3 with the holder, not only taps
                // on the switch itself.
                container.setOnClickListener(ClickHandler3(holder, 7))
                // All three views are enabled on every bind, so a recycled holder cannot keep a
                // disabled state.
                container.isEnabled = true
                checkbox.isEnabled = true
                titleView.isEnabled = true
                return Unit
            }
            19 -> {
                val holder = binding as TwoTextViewBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as TextBlockItem
                val view = holder.subtitle
                // Cases 19 and 20 bind the same TextBlockItem type into different bindings: here
                // the subtitle of TwoTextViewBinding, and in case 20 the textView of
                // ItemTextBlockBinding.
                ViewUtils.setTextOrHideText(view, item.text, false)
                return Unit
            }
            20 -> {
                val holder = binding as ItemTextBlockBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as TextBlockItem
                val view = holder.textView
                ViewUtils.setTextOrHideText(view, item.text, false)
                return Unit
            }
            21 -> {
                binding as SimpleBinding
                adapter as PresenterAdapter
                position as Int
                data as AccountOptionItem
                return Unit
            }
            22 -> {
                val viewHolder = binding as ItemConfirmListBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as ConfirmListItem
                // The binding's root view is itself the text view that receives the item text.
                ViewUtils.setTextOrHideText(viewHolder.root, item.text, false)
                return Unit
            }
            23 -> {
                binding as SimpleBinding
                adapter as PresenterAdapter
                position as Int
                data as PhoneWarningItem
                return Unit
            }
            24 -> {
                val viewHolder = binding as ItemStubImageBinding
                adapter as PresenterAdapter
                position as Int
                data as StubImageItem
                // The NoNotification stub image is loaded on every bind; the StubImageItem data is
                // checked but never read.
                val request = StubRequest.NoNotification
                request.loadInto(App.imageHelper, viewHolder.image)

                return Unit
            }
            25 -> {
                binding as ItemTalviraInfoBinding
                adapter as PresenterAdapter
                position as Int
                data as TalviraInfoBlock
                return Unit
            }
            26 -> {
                binding as SimpleBinding
                adapter as PresenterAdapter
                position as Int
                data as PharmacyListItem
                return Unit
            }
            27 -> {
                binding as ItemPickupDateBinding
                adapter as PresenterAdapter
                position as Int
                data as PickupDateOption
                return Unit
            }
            28 -> {
                val viewHolder = binding as ItemPickupDateTitleBinding
                adapter as PresenterAdapter
                position as Int
                val item = data as PickupDateTitle
                viewHolder.title.text = item.title
                return Unit
            }
            else -> {
                // Every viewType without its own branch ends here, including 11, 12 and 13. It
                // expects SimpleBinding and ProductListSwitchItem and binds nothing.
                binding as SimpleBinding
                adapter as PresenterAdapter
                position as Int
                data as ProductListSwitchItem
                return Unit
            }
        }
    }
}
