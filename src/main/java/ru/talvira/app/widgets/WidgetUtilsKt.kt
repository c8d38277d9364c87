/*
 * Binds API models such as profiles, partner ratings, cart items and loyalty bonuses into
 * generated view bindings, and renders discount-card codes as bitmaps. Barcode work runs in two
 * steps: chooseCardFormat picks a format by trial-encoding the code, then renderCardBarcode
 * encodes with the card's format and hands the BitMatrix to one of three scalers. Link text flows
 * through applyLinkSpans, which setTextWithLinks wraps; the agreement, resource and bonus helpers
 * all call setTextWithLinks. Rating blocks share bindRatingElement and bindTotalRating, so colour
 * thresholds live in one place.
 */
package ru.talvira.app.widgets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

import ru.talvira.api.model.ApiCartLoyaltyProgram
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.api.model.ApiPartnerRating
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileReferral
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.cardFormat
import ru.talvira.app.databinding.BlockOrderProductListCollapsibleBinding
import ru.talvira.app.databinding.ItemMapOrderProductItemBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockExtraInfoBinding
import ru.talvira.app.databinding.WidgetBlockUserInfoBinding
import ru.talvira.app.databinding.WidgetPharmacyRatingBlockBinding
import ru.talvira.app.databinding.WidgetPharmacyRatingBlockIconBinding
import ru.talvira.app.databinding.WidgetRatingElementBinding
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.applyMask
import ru.talvira.app.utils.hideKeyboardFromFragment
import unnamed.dpToPx
import ru.talvira.app.utils.drawableToBitmap
import ru.talvira.app.utils.parseHtml
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.shareUrl
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.recyclerview.CustomDividerItemDecoration

/**
 * Phone is masked from its raw digits, so a ten-digit value such as 9001234567 shows as +7 (900)
 * 123-45-67; email is hidden when setTextOrHide finds nothing to show.
 */
fun AppScreen<*>.bindUserInfo(view: WidgetBlockUserInfoBinding, profile: ApiProfile) {
    view.nameText.text = profile.name
    view.phoneText.text = profile.phone.applyMask("+7 (###) ###-##-##", '#')
    view.emailText.setTextOrHide(profile.email, true)
    view.badgeImage.setOnClickListener { navigateTo(TargetScreen.LightProfile, null) }
}

fun chooseCardFormat(code: String): CardFormat {
    // Any non-digit character, including a letter or a space, skips the length rules and goes
    // straight to QR.
    if (!code.matches("[0-9]+".toRegex())) {
        return CardFormat.QRCode
    }
    // Length picks the first guess: for example a 13-digit code tries EAN_13, and a 3-digit code
    // tries CODE_128.
    val cardFormat = when (code.length) {
        7, 8 -> CardFormat.EAN_8
        12 -> CardFormat.UPC_A
        13 -> CardFormat.EAN_13
        else -> CardFormat.CODE_128
    }
    // Falls back to the next format when the code can't be encoded with the guessed one
    try {
        // Encoding at zero size is used only as a check; the result is discarded, and a thrown
        // exception means the guessed format rejected this code.
        MultiFormatWriter().encode(code, cardFormat.barcodeFormat, 0, 0)
    } catch (e: Exception) {
        // Only one step of fallback is taken: a 12-digit code that fails UPC_A returns EAN_13
        // without being tried again, and a failed CODE_128 becomes QRCode.
        when (cardFormat) {
            CardFormat.EAN_8 -> return CardFormat.CODE_128
            CardFormat.UPC_A -> return CardFormat.EAN_13
            CardFormat.EAN_13 -> return CardFormat.CODE_128
            CardFormat.CODE_128 -> return CardFormat.QRCode
            else -> {}
        }
    }
    return cardFormat
}

fun BlockOrderProductListCollapsibleBinding.bindOrderProductList(
    productsAdapter: CommonRecyclerViewAdapter<*>,
    quantity: Int,
    onToggle: ((Boolean) -> Unit)?
) {
    orderProductsCount.setTextFromProvider {
        resources.getQuantityString(R.plurals.q, quantity, quantity)
    }
    root.setOnClickListener {
        // The arrow's rotation is the only stored toggle state: a positive angle makes the list
        // visible, and negating it means the next click hides it again.
        val rotation = expandArrow.rotation
        val expanded = rotation > 0
        productListExpandable.visibility = if (expanded) View.VISIBLE else View.GONE
        expandArrow.rotation = -expandArrow.rotation
        if (onToggle != null) {
            // Posting defers the callback until after this click is handled and the visibility
            // change has been applied; it receives the same flag that chose visibility.
            root.post { onToggle(expanded) }
        }
    }
    productsList.adapter = productsAdapter
    productsList.isNestedScrollingEnabled = false
    // Rebinding the same list would otherwise stack another divider decoration each time.
    if (productsList.itemDecorationCount == 0) {
        val decoration = CustomDividerItemDecoration(1)
        decoration.setDivider(productsList.context, R.drawable.W2)
        productsList.addItemDecoration(decoration)
    }
}

fun applyLinkSpans(
    agreement: CharSequence,
    underlineText: Boolean,
    onLinkClick: (url: String) -> Unit
): SpannableStringBuilder {
    // Copying into a builder lets spans be swapped without touching the caller's text.
    val text = SpannableStringBuilder(agreement)
    // getSpans returns an array up front, so removing spans inside the loop doesn't disturb the
    // iteration.
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        val spanStart = text.getSpanStart(span)
        val spanEnd = text.getSpanEnd(span)
        val spanFlags = text.getSpanFlags(span)
        // The URL is passed to the callback rather than opened, so callers decide what each link
        // target means.
        val updatedSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick.invoke(span.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the theme's link colour while letting the caller turn the underline off.
                ds.color = ds.linkColor
                ds.isUnderlineText = underlineText
            }
        }
        text.removeSpan(span)
        // Reusing the old start, end and flags keeps the clickable range exactly where the
        // original link was.
        text.setSpan(updatedSpan, spanStart, spanEnd, spanFlags)
    }
    return text
}

private fun AppScreen<*>.setAgreementLinks(textView: TextView, agreement: CharSequence) {
    textView.setTextWithLinks(agreement, onLinkClick = {
        hideKeyboardFromFragment()
        if (it == "user") {
            navigateTo(TargetScreen.License, null)
        } else {
            navigateTo(TargetScreen.ConfidencePolicy, null)
        }
    })
}

fun AppScreen<*>.bindLoyaltyInfo(view: ItemOrderDetailBlockExtraInfoBinding, loyaltyProgram: ApiCartLoyaltyProgram?) {
    // A missing program gives a bonus of zero, which hides the block; a missing partner defaults
    // partnerId to 1, so in that case visibility depends only on the bonus.
    val bonus: Float = loyaltyProgram?.price ?: 0.0f
    val partnerId: Long = loyaltyProgram?.partner?.partnerId ?: 1L
    val visible: Boolean = bonus > 0.0f && partnerId > 0L
    view.root.visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) {
        view.firstImage.setImageResource(R.drawable.Z)
        view.text.setTextFromProvider {
            getString(R.string.R, Format.formatMoney(bonus))
        }
        view.secondImage.setOnClickListener { openAprilDetails(partnerId) }
        val root = view.root
        root.backgroundTintList = root.resources.getColorStateList(R.color.b, root.context.theme)
    }
}

fun TextView.setDistanceText(distance: Number) {
    // toInt truncates, so 999.9 still uses the metre string as 999, while 1500 becomes 1.5 through
    // the kilometre string.
    text = if (distance.toInt() >= 1000) {
        context.getString(R.string.b4, distance.toFloat() / 1000.0f)
    } else {
        context.getString(R.string.c4, distance.toInt())
    }
}

fun WidgetPharmacyRatingBlockBinding.bindPharmacyRating(rating: ApiPartnerRating) {
    subtitleText.bindTotalRating(rating.totalRating)
    // Each of the four elements receives a title string and a tooltip hint string for its own
    // metric.
    ratingElement1.bindRatingElement(rating.reliability, R.string.Eb, R.string.Ab)
    ratingElement2.bindRatingElement(rating.speed, R.string.Fb, R.string.Bb)
    ratingElement3.bindRatingElement(rating.products, R.string.Db, R.string.zb)
    ratingElement4.bindRatingElement(rating.userRating, R.string.Gb, R.string.Cb)
}

fun WidgetPharmacyRatingBlockIconBinding.bindPharmacyRatingWithIcon(
    title: String,
    logoUrl: String?,
    rating: ApiPartnerRating
) {
    titleText.setText(title)
    // Here the overall score goes to the footer, while bindPharmacyRating puts it in the subtitle.
    footerText.bindTotalRating(rating.totalRating)
    ratingElement1.bindRatingElement(rating.reliability, R.string.Eb, R.string.Ab)
    ratingElement2.bindRatingElement(rating.speed, R.string.Fb, R.string.Bb)
    ratingElement3.bindRatingElement(rating.products, R.string.Db, R.string.zb)
    ratingElement4.bindRatingElement(rating.userRating, R.string.Gb, R.string.Cb)
    App.imageHelper.loadImage(
        iconImage,
        logoUrl,
        R.drawable.k1,
        R.drawable.k1,
        RequestOptions().downsample(DownsampleStrategy.CENTER_INSIDE).transform(RoundedCorners(dpToPx(10)))
    )
}

fun WidgetPharmacyRatingBlockIconBinding.bindMapPartnerRating(partner: ApiMapPartner) {
    bindPharmacyRatingWithIcon(partner.title, partner.icon, partner.rating)
}

fun WidgetPharmacyRatingBlockIconBinding.bindPartnerSummaryRating(partner: ApiPartnerSummary) {
    bindPharmacyRatingWithIcon(partner.title, partner.image, partner.rating)
}

fun TextView.bindTotalRating(rating: Float) {
    text = context.getString(R.string.Hb, rating)
    val backgroundTintList = ContextCompat.getColorStateList(
        context,
        when {
            rating <= 2.0f -> R.color.q
            rating <= 3.0f -> R.color.r
            rating <= 3.5 -> R.color.s
            rating <= 4.0f -> R.color.t
            rating <= 4.5 -> R.color.u
            else -> R.color.v
        }
    )
    setBackgroundTintList(backgroundTintList)
}

fun AppScreen<*>.setFormattedAgreementText(view: TextView, textResId: Int): TextView {
    view.apply {
        setAgreementLinks(
            view,
            context.getString(R.string.eb, context.getString(textResId)).parseHtml()
        )
    }
    return view
}

fun TextView.setTextResourceWithLinks(resId: Int, onLinkClick: (url: String) -> Unit) {
    setTextWithLinks(context.getText(resId), true, onLinkClick)
}

fun TextView.setTextWithLinks(
    text: CharSequence,
    underlineText: Boolean = true,
    onLinkClick: (url: String) -> Unit
) {
    this.text = applyLinkSpans(text, underlineText, onLinkClick)
    // Without LinkMovementMethod the ClickableSpans would draw but not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun WidgetRatingElementBinding.bindRatingElement(rating: Float, titleResId: Int, hintResId: Int) {
    // The element's value badge reuses the total-rating colour scale.
    valueText.bindTotalRating(rating)
    labelText.setText(titleResId)
    // Each element's icon shows its own hint resource as a tooltip.
    val onIconClick: (View) -> Unit = {
        icon.showTooltip(hintResId)
    }
    icon.setOnClickListener(onIconClick)
}

fun TextView.setBonusTextWithLink(amount: Float, onLinkClick: () -> Unit) {
    // Whatever URL the HTML holds is ignored; any link tap just runs the callback.
    setTextWithLinks(context.getString(R.string.Ea, Format.formatMoney(amount)).parseHtml()) {
        onLinkClick.invoke()
    }
    setLinkTextColor(context.getColor(R.color.m))
}

fun AppScreen<*>.shareReferral(promoCodeData: ApiProfileReferral) {
    // Does nothing when the screen has no activity attached.
    activity?.let { shareUrl(it, promoCodeData.shareText) }
}

fun AppScreen<*>.openAprilDetails(partnerId: Long, onCreateOrder: (() -> Unit)? = null) {
    // The dialog target carries this screen's id alongside the partner id.
    router.openTarget(TargetDialog.AprilPartnerInfo(screenId, partnerId))
}

fun AppScreen<*>.renderCardBarcode(card: ApiDiscountCard, vertical: Boolean = false): Bitmap {
    // Any failure inside this block, whether from encoding or scaling, yields the fallback
    // drawable instead of an exception.
    return runCatching {
        val format = card.cardFormat.barcodeFormat
        MultiFormatWriter().encode(
            card.code,
            format,
            0,
            0,
            mapOf(EncodeHintType.MARGIN to 2)
        ).run {
            when {
                // QR codes are checked first, so vertical only affects linear barcodes.
                format == BarcodeFormat.QR_CODE -> matrixToQrBitmap()
                vertical -> matrixToVerticalBitmap()
                else -> matrixToBitmap()
            }
        }
    }.getOrNull() ?: drawableToBitmap(R.drawable.U2)
}

fun AppScreen<*>.copyPromoCode(promoCode: String) {
    copyTextWithNotification(promoCode, R.string.O2, R.string.tb)
}

fun AppScreen<*>.copyTextWithNotification(text: String, textTitleResId: Int, notificationTextResId: Int) {
    copyToClipboard(text, getString(textTitleResId), getString(notificationTextResId))
}

fun AppScreen<*>.copyToClipboard(text: String, textTitle: CharSequence, notificationText: CharSequence) {
    // Nothing is copied or shown when the clipboard service can't be obtained.
    ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.apply {
        setPrimaryClip(ClipData.newPlainText(textTitle, text))
        showErrorNotification(notificationText)
    }
}

fun BitMatrix.matrixToBitmap(): Bitmap {
    // Each module becomes four pixels in one row, so a 95-module barcode produces a 380×1 bitmap.
    val pixels = IntArray(width * height * 4)
    for (y in 0 until height) {
        val offset = y * width * 4
        for (x in 0 until width) {
            // 0 is black and 0xFFFFFF is white; RGB_565 drops the alpha byte, so a zero alpha
            // doesn't make black transparent.
            val color = if (this[x, y]) 0 else 0xFFFFFF
            pixels[offset + x * 4] = color
            pixels[offset + x * 4 + 1] = color
            pixels[offset + x * 4 + 2] = color
            pixels[offset + x * 4 + 3] = color
        }
    }
    return Bitmap.createBitmap(width * 4, height * 1, Bitmap.Config.RGB_565).also {
        // The stride equals the output width, so each matrix row maps to one bitmap row.
        it.setPixels(pixels, 0, width * 4, 0, 0, width * 4, height * 1)
    }
}

fun BitMatrix.matrixToVerticalBitmap(): Bitmap {
    // Same horizontal stretch as matrixToBitmap but transposed: matrix columns become bitmap rows,
    // so a 95×1 matrix gives a 4×95 bitmap.
    val pixels = IntArray(height * width * 4)
    for (x in 0 until width) {
        val offset = x * height * 4
        for (y in 0 until height) {
            val color = if (this[x, y]) 0 else 0xFFFFFF
            pixels[offset + y * 4] = color
            pixels[offset + y * 4 + 1] = color
            pixels[offset + y * 4 + 2] = color
            pixels[offset + y * 4 + 3] = color
        }
    }
    return Bitmap.createBitmap(height * 4, width * 1, Bitmap.Config.RGB_565).also {
        it.setPixels(pixels, 0, height * 4, 0, 0, height * 4, width * 1)
    }
}

fun BitMatrix.matrixToQrBitmap(): Bitmap {
    // Each module becomes a 4×4 block, so a 25×25 QR matrix produces a 100×100 bitmap.
    val pixels = IntArray(height * 4 * width * 4)
    var row = 0
    for (x in 0 until width) {
        // row counts pixels already written; each outer step fills four output rows of height*4
        // pixels.
        val offset1 = row * 4
        for (y in 0 until height) {
            // The matrix is read as this[y, x], so the loop variable named y picks the column; for
            // square QR matrices the transpose leaves the pattern unchanged.
            val pointColor = if (this[y, x]) 0 else 0xFFFFFF
            val offset2 = offset1 + y * 4
            pixels[offset2] = pointColor
            pixels[offset2 + 1] = pointColor
            pixels[offset2 + 2] = pointColor
            pixels[offset2 + 3] = pointColor

            // These three groups copy the same four pixels into the next three output rows, one
            // row stride apart, completing the 4×4 block.
            pixels[offset2 + height * 4] = pointColor
            pixels[offset2 + height * 4 + 1] = pointColor
            pixels[offset2 + height * 4 + 2] = pointColor
            pixels[offset2 + height * 4 + 3] = pointColor

            pixels[offset2 + 2 * height * 4] = pointColor
            pixels[offset2 + 2 * height * 4 + 1] = pointColor
            pixels[offset2 + 2 * height * 4 + 2] = pointColor
            pixels[offset2 + 2 * height * 4 + 3] = pointColor

            pixels[offset2 + 3 * height * 4] = pointColor
            pixels[offset2 + 3 * height * 4 + 1] = pointColor
            pixels[offset2 + 3 * height * 4 + 2] = pointColor
            pixels[offset2 + 3 * height * 4 + 3] = pointColor
        }
        // Advances past the four rows just filled.
        row += 4 * height
    }
    // Output width is height*4 and output height is width*4, matching the stride used above.
    return Bitmap.createBitmap(height * 4, width * 4, Bitmap.Config.RGB_565).also {
        it.setPixels(pixels, 0, height * 4, 0, 0, height * 4, width * 4)
    }
}

fun ItemMapOrderProductItemBinding.bindOrderProductItem(
    isExpressPickup: Boolean,
    product: ProductSummary,
    item: ApiMapCartItem,
    cartCount: Int
) {
    App.imageHelper.loadProductImage(productImage, product)
    // Branch order sets priority: an item that is out of stock or only partly available shows that
    // status even if it also has an expiry date or low stock.
    when {
        // Each branch sets text, colour, padding, background, icon and click listener itself, so
        // nothing set by a different branch on an earlier bind lingers.
        item.count == 0 -> {
            subtitleText.text = subtitleText.context.getString(R.string.r8)
            subtitleText.setTextColor(subtitleText.context.getColor(R.color.L))
            subtitleText.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2))
            subtitleText.setBackgroundResource(R.drawable.p)
            subtitleText.setOnClickListener(null)
            subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            subtitleText.visibility = View.VISIBLE
        }
        // For example 2 available against 5 in the cart fills R.string.c0 with 2 and 5.
        item.count < cartCount -> {
            subtitleText.text =
                subtitleText.context.getString(R.string.c0, item.count, cartCount)
            subtitleText.setTextColor(subtitleText.context.getColor(R.color.L))
            subtitleText.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2))
            subtitleText.setBackgroundResource(R.drawable.q)
            subtitleText.setOnClickListener(null)
            subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            subtitleText.visibility = View.VISIBLE
        }
        // The expiry and low-stock branches use an icon with no background or padding, tinted to
        // the text colour, and tapping the text shows an explanation.
        !item.expirationDate.isNullOrBlank() -> {
            subtitleText.text =
                subtitleText.context.getString(R.string.fb, item.expirationDate)
            val color = subtitleText.context.getColor(R.color.C)
            subtitleText.setTextColor(color)
            subtitleText.setBackgroundResource(0)
            subtitleText.setPadding(0, 0, 0, 0)
            subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.P2, 0, 0, 0)
            TextViewCompat.setCompoundDrawableTintList(
                subtitleText,
                ColorStateList.valueOf(color)
            )
            subtitleText.visibility = View.VISIBLE
            subtitleText.setOnClickListener {
                subtitleText.showTooltip(subtitleText.context.getString(R.string.gb))
            }
        }
        item.isLowQuantity -> {
            subtitleText.setText(R.string.p7)
            val color = subtitleText.context.getColor(R.color.C)
            subtitleText.setTextColor(color)
            subtitleText.setBackgroundResource(0)
            subtitleText.setPadding(0, 0, 0, 0)
            subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.P2, 0, 0, 0)
            TextViewCompat.setCompoundDrawableTintList(
                subtitleText,
                ColorStateList.valueOf(color)
            )
            subtitleText.visibility = View.VISIBLE
            // Only the tooltip text differs between express pickup and other orders.
            if (isExpressPickup) {
                subtitleText.setOnClickListener {
                    subtitleText.showTooltip(subtitleText.context.getString(R.string.q7))
                }
            } else {
                subtitleText.setOnClickListener {
                    subtitleText.showTooltip(subtitleText.context.getString(R.string.r7))
                }
            }
        }
        else -> {
            // When no branch matches, the subtitle is hidden rather than cleared, and its previous
            // text and listener stay set.
            subtitleText.visibility = View.GONE
        }
    }
    // Null or blank fields are dropped and the rest are joined with the default ", " separator, so
    // a title and dose alone read as "Title, Dose".
    quantityText.text = listOf(
        product.title,
        product.dose,
        product.dosageFormSize,
        product.dosage,
        product.dfc,
        product.packDosage,
        product.amountText
    ).filterNot { it.isNullOrBlank() }.joinToString()
    // Both lambdas can return null: a zero price gives no price text, and a count of 0 or 1 gives
    // no count text.
    priceText.setTextFromProvider(true) { item.formatItemPrice(this) }
    totalText.setTextFromProvider(true) { item.formatItemCount(this) }
}

private fun ApiMapCartItem.formatItemPrice(context: Context): CharSequence? =
    if (price == 0.00f) null else Format.formatMoney(price)

private fun ApiMapCartItem.formatItemCount(context: Context): CharSequence? =
    if (count == 0 || count == 1) null else context.getString(R.string.x9, count)
