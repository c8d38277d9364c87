/*
 * Top-level UI helpers for screens and views. They format a dosage count, copy text to the
 * clipboard with a confirmation, render a BitMatrix as a bitmap in two layouts, and bind a cart
 * item into a card. Others swap URLSpans for LinkSpan handlers, check phone input against a mask,
 * tint rating badges, share a referral and size two Flexbox children. The functions share no
 * state. The link helpers form a chain: setTextResWithLinks, setPlaceholderWithLinks and
 * setPriceWithLink all call setTextWithLinks, which calls linkifyUrls and installs
 * LinkMovementMethod.
 */
@file:JvmName("UiHelpersKt")

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.google.zxing.common.BitMatrix
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiProfileReferral
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.PhoneEditBox
import ru.talvira.app.utils.formatPrice
import ru.talvira.app.utils.parseHtml
import ru.talvira.app.utils.shareUrl

/**
 * Counts of 1000 or more use the _kg string with a float divided by 1000, so 2500 becomes 2.5.
 * Smaller counts, including zero and negatives, pass as the integer.
 */
fun dosageCountText(integer: Int): Text {
    if (integer >= 1_000) {
        return Text.fromResource(R.string.dosage_count_x_kg, integer / 1000f)
    } else {
        return Text.fromResource(R.string.dosage_count_x, integer)
    }
}

/**
 * Passes fixed label and success string resources to copyToClipboard.
 */
fun AppScreen<*>.copyToClipboardDefault(text: String) {
    copyToClipboard(text, R.string.O2, R.string.tb)
}

/**
 * Resolves both strings before looking up the service. If no ClipboardManager comes back, nothing
 * is copied and no message is shown.
 */
fun AppScreen<*>.copyToClipboard(text: String, @StringRes labelId: Int, @StringRes successId: Int) {
    val label = getString(labelId)
    val success = getString(successId)
    val cm = requireContext().getSystemService(ClipboardManager::class.java)
    if (cm != null) {
        val clip = ClipData.newPlainText(label, text)
        cm.setPrimaryClip(clip)
        showText(Text.Direct(success), -1)
    }
}

// Each cell is stretched to four pixels horizontally
fun renderPixelGridSquares(grid: BitMatrix): Bitmap {
    val scale = 4
    // Holds one row of 4*width pixels for each grid row. A 3x2 grid gives 24 ints and a 12x2
    // bitmap.
    val capacity = grid.width * grid.height * scale
    val pixels = IntArray(capacity)
    val rowLen = scale * grid.width
    for (h in 0 until grid.height) {
        val rowOffset = h * rowLen
        for (w in 0 until grid.width) {
            // Set cells become black and clear cells white. RGB_565 has no alpha channel, so the
            // zero alpha byte has no effect.
            val color = if (grid.get(w, h)) {
                0x000000
            } else {
                0xFFFFFF
            }
            // Cell (w, h) starts at h*rowLen + 4*w. In a 3-wide grid, cell (2, 1) starts at 12 + 8
            // = 20.
            val pixOffset = scale * w + rowOffset
            pixels[pixOffset + 0] = color
            pixels[pixOffset + 1] = color
            pixels[pixOffset + 2] = color
            pixels[pixOffset + 3] = color
        }
    }
    val sizeX = scale * grid.width
    val sizeY = grid.height
    // Height stays grid.height, so only width is scaled. setPixels uses sizeX as stride, which
    // equals rowLen.
    val bitmap = Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.RGB_565)
    bitmap.setPixels(pixels, 0, sizeX, 0, 0, sizeX, sizeY)
    return bitmap
}

// The grid is transposed and each cell becomes a 4x4 block
fun renderPixelGridBlocks(grid: BitMatrix): Bitmap {
    val scale = 4
    // The output is 4*height wide and 4*width tall, because grid columns become output rows.
    val capacity = grid.width * scale * grid.height * scale
    val pixels = IntArray(capacity)
    // rowLen and painted are both 4*grid.height, the length of one output pixel row.
    val rowLen = scale * grid.height
    val painted = scale * grid.height
    var index = 0
    // Each pass of the outer loop fills a band of four output rows. The inner loop writes a 4x4
    // block at index and at the three rows below it, at rowLen steps.
    for (w in 0 until grid.width) {
        for (h in 0 until grid.height) {
            val color = if (grid.get(h, w)) {
                0x000000
            } else {
                0xFFFFFF
            }
            pixels[index] = color
            pixels[index + 1] = color
            pixels[index + 2] = color
            pixels[index + 3] = color
            val row1 = index + rowLen
            pixels[row1] = color
            pixels[row1 + 1] = color
            pixels[row1 + 2] = color
            pixels[row1 + 3] = color
            val row2 = index + rowLen * 2
            pixels[row2] = color
            pixels[row2 + 1] = color
            pixels[row2 + 2] = color
            pixels[row2 + 3] = color
            val row3 = index + rowLen * 3
            pixels[row3] = color
            pixels[row3 + 1] = color
            pixels[row3 + 2] = color
            pixels[row3 + 3] = color
            index += 4
        }
        // After the inner loop, index has moved one full row. Adding painted*3 skips the three
        // rows already filled, so band w starts at w*4*rowLen. With height 2, rowLen is 8 and band
        // 1 starts at 32.
        index += painted * 3
    }
    val sizeX = scale * grid.height
    val sizeY = scale * grid.width
    val bitmap = Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.RGB_565)
    bitmap.setPixels(pixels, 0, sizeX, 0, 0, sizeX, sizeY)
    return bitmap
}

/**
 * Shows one status, the first that matches in this order: count zero, count below requiredCount,
 * non-blank expiration date, low quantity, otherwise hidden. The click listener is cleared first
 * so a reused view keeps no old handler.
 */
fun CardBinding2.bindCartItem(isMap: Boolean, summary: ApiProductSummary, cartItem: ApiMapCartItem, requiredCount: Int) {
    val vb = this
    val imageHelper = ServiceLocator.imageHelper
    val iconView = vb.icon
    imageHelper.loadProductImage(iconView, summary)
    val statusView = vb.status
    statusView.setOnClickListener(null)
    // The zero and short-count cases use the badge style: 8dp by 2dp padding, a drawable
    // background and no start icon.
    if (cartItem.count == 0) {
        val context = statusView.context
        statusView.text = context.getString(R.string.r8)
        statusView.setTextColor(context.getColor(R.color.L))
        val padH = dpToPx(8)
        val padV = dpToPx(2)
        statusView.setPadding(padH, padV, padH, padV)
        statusView.setBackgroundResource(R.drawable.p)
        statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        statusView.isVisible = true
    } else if (cartItem.count < requiredCount) {
        val context = statusView.context
        statusView.text = context.getString(R.string.c0, cartItem.count, requiredCount)
        statusView.setTextColor(context.getColor(R.color.L))
        val padH = dpToPx(8)
        val padV = dpToPx(2)
        statusView.setPadding(padH, padV, padH, padV)
        statusView.setBackgroundResource(R.drawable.q)
        statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        statusView.isVisible = true
    } else if (!cartItem.expirationDate.isNullOrBlank()) {
        val context = statusView.context
        statusView.text = context.getString(R.string.fb, cartItem.expirationDate)
        val color = context.getColor(R.color.C)
        statusView.setTextColor(color)
        statusView.setBackgroundResource(0)
        statusView.setPadding(0, 0, 0, 0)
        statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.P2, 0, 0, 0)
        statusView.compoundDrawableTintList = ColorStateList.valueOf(color)
        statusView.isVisible = true
        statusView.setOnClickListener(StatusHintAction(statusView, 4))
    } else if (cartItem.isLowQuantity) {
        statusView.setText(R.string.p7)
        val color = statusView.context.getColor(R.color.C)
        statusView.setTextColor(color)
        statusView.setBackgroundResource(0)
        statusView.setPadding(0, 0, 0, 0)
        statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.P2, 0, 0, 0)
        statusView.compoundDrawableTintList = ColorStateList.valueOf(color)
        statusView.isVisible = true
        // Low quantity passes 5 on the map and 3 otherwise; the expiration case passes 4.
        if (isMap) {
            statusView.setOnClickListener(StatusHintAction(statusView, 5))
        } else {
            statusView.setOnClickListener(StatusHintAction(statusView, 3))
        }
    } else {
        statusView.isVisible = false
    }
    // Joins the non-null, non-blank summary fields in this fixed order, using joinToString's
    // default ", " separator.
    vb.detail.text = arrayOf(summary.title, summary.dose, summary.dosageFormSize, summary.dosage, summary.dfc, summary.packDosage, summary.amountText).filterNotNull().filter { it.isNotBlank() }.joinToString()
    val priceView = vb.actionButton
    // A price of exactly 0f counts as absent, so null is passed to setTextOrHide.
    val priceText: String? = if (cartItem.price == 0f) {
        null
    } else {
        priceView.context.formatPrice(cartItem.price, false)
    }
    priceView.setTextOrHide(priceText, true)
    val detailView = vb.subtitle
    // Counts 0 and 1 give no subtitle. Larger counts, and negative ones, go into the x9 string.
    val detailText: String? = when(cartItem.count) {
        0 -> null
        1 -> null
        else -> detailView.context.getString(R.string.x9, cartItem.count)
    }
    detailView.setTextOrHide(detailText, true)
}

// bindProfile(screen, ProfileViewHolder, profile): another version's profile block, called nowhere; the program's is WidgetUtilsKt.bindUserInfo.

fun CharSequence.linkifyUrls(translateHelperUrls: Boolean, onClick: (String, Boolean) -> Unit): SpannableStringBuilder {
    // Copies the text into a builder, so the receiver is not changed. Each URLSpan is then
    // replaced by a LinkSpan with the same range and flags, given the span's visible text and the
    // translateHelperUrls flag.
    val ssb = SpannableStringBuilder(this)
    // Spans are collected before the loop, so removing and adding spans inside it does not affect
    // the iteration.
    val urlSpans = ssb.getSpans(0, ssb.length, URLSpan::class.java)
    for (urlSpan in urlSpans) {
        val start = ssb.getSpanStart(urlSpan)
        val end = ssb.getSpanEnd(urlSpan)
        val flags = ssb.getSpanFlags(urlSpan)
        val text = ssb.subSequence(start, end).toString()
        val linkSpan = LinkSpan(onClick, urlSpan, text, translateHelperUrls)
        ssb.removeSpan(urlSpan)
        ssb.setSpan(linkSpan, start, end, flags)
    }
    return ssb
}

/**
 * Strips box.prefix if present, then checks each character against numberFormat. A '#' position
 * needs a digit; any other position needs a non-digit. Text longer than the mask fails. It returns
 * true only if the last character checked sat on a '#', so empty text fails. With mask "###-##",
 * "123-4" passes, while "123-" and "12a" fail.
 */
fun isValidPhoneInput(box: PhoneEditBox, editable: Editable): Boolean {
    val text: String
    if (editable.startsWith(box.prefix)) {
        text = editable.subSequence(box.prefix.length, editable.length).toString()
    } else {
        text = editable.toString()
    }
    if (text.length <= box.numberFormat.length) {
        var index = 0
        var isDigitPosition = false
        for (chr in text) {
            isDigitPosition = box.numberFormat[index++] == '#'
            if (if (isDigitPosition) !chr.isDigit() else chr.isDigit()) {
                return false
            }
        }
        return isDigitPosition
    }
    return false
}

// bindPartnerRating(RatingViewHolder, rating): another version's rating block, called nowhere; the program's is WidgetUtilsKt.bindPharmacyRating.

fun TextView.setRatingValue(rating: Float) {
    // Picks the tint by the first bound the rating fits (2, 3, 3.5, 4, 4.5), else v. A rating of
    // 3.2 gets s. NaN fails every comparison and gets v.
    text = context.getString(R.string.Hb, rating)
    val tint = when {
        rating <= 2f -> R.color.q
        rating <= 3f -> R.color.r
        rating <= 3.5f -> R.color.s
        rating <= 4f -> R.color.t
        rating <= 4.5f -> R.color.u
        else -> R.color.v
    }
    setBackgroundTintList(context.getColorStateList(tint))
}

fun TextView.setTextResWithLinks(textId: Int, onClick: (String) -> Unit) {
    // getText keeps styling spans such as URLSpan, which linkifyUrls needs. Helper-URL translation
    // is on.
    val text = context.getText(textId)
    setTextWithLinks(text, true, onClick)
}

fun TextView.setTextWithLinks(text: CharSequence, translateHelperUrls: Boolean, onClick: (String) -> Unit) {
    // Drops the Boolean from the two-argument callback. LinkMovementMethod is what lets the spans
    // receive taps.
    this.text = text.linkifyUrls(translateHelperUrls) { info, _ -> onClick(info) }
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setPlaceholderWithLinks(onClick: (String) -> Unit) {
    // Works like setTextResWithLinks for a fixed string, but with helper-URL translation off.
    val text = context.getText(R.string.profile_donor_placeholder)
    setTextWithLinks(text, false, onClick)
}

// ViewBindingLayout.bindRatingRow(rating, titleId, descriptionId): another version's rating row, called nowhere; the program's is WidgetUtilsKt.bindRatingElement.

fun TextView.setPriceWithLink(price: Float, onClick: () -> Unit) {
    // Runs the formatted string through parseHtml before linking. Any link tap calls onClick,
    // whatever its URL.
    val text = context.getString(R.string.partner_cart_link_price_x, context.formatPrice(price, false))
    setTextWithLinks(text.parseHtml(null), true) { _ -> onClick() }
    setLinkTextColor(context.getColor(R.color.m))
}

fun AppScreen<*>.shareReferral(referral: ApiProfileReferral) {
    // Does nothing when the screen has no activity.
    activity?.let { shareUrl(it, referral.shareText) }
}

fun setHalfWidthLayout(view: View, subtitle: View, halfWidth: Int) {
    // Takes half of the screen width minus halfWidth, then subtracts one: 1080 and 40 give 1040/2
    // - 1 = 519. Both views must have FlexboxLayout.LayoutParams or the cast throws. The params
    // are set back so the new minWidth takes effect.
    val width = (view.context.resources.displayMetrics.widthPixels - halfWidth).div(2).dec()
    val lp1 = view.layoutParams as FlexboxLayout.LayoutParams
    lp1.minWidth = width
    view.layoutParams = lp1
    val lp2 = subtitle.layoutParams as FlexboxLayout.LayoutParams
    lp2.minWidth = width
    subtitle.layoutParams = lp2
}
