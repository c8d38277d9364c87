package ru.talvira.app.utils

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

private val decimalPriceFormat = DecimalFormat(
    "#,##0.00\u200a\u2060¤",
    DecimalFormatSymbols(Locale("ru", "RU")).apply {
        currency = Currency.getInstance("RUB")
        groupingSeparator = '\u200a'
    }
)

/**
 * The price with the currency sign; [forcePriceDecDigits] shows the kopecks of a whole price too.
 */
@Suppress("UnusedReceiverParameter")
fun Context.formatPrice(price: Number, forcePriceDecDigits: Boolean = false): String =
    if (forcePriceDecDigits) decimalPriceFormat.format(price) else Format.formatNumber(price)
