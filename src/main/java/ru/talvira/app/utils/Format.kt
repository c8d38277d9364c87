package ru.talvira.app.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ru.talvira.app.R
import ru.talvira.app.model.local.PriceInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.ZoneId
import java.time.format.DateTimeFormatter

abstract class Format {

    class IntTextFieldFormatting(private val editText: EditText) : TextWatcher {

        /**
         * Cleaned text from just before the current edit, set in beforeTextChanged, which Android
         * calls ahead of onTextChanged, so it is initialised whenever it is read.
         */
        private lateinit var lastCleanValue : CharSequence

        private fun groupDigits(text: CharSequence): CharSequence {
            val groupSize = signedPlainFormat.groupingSize
            val sep = symbols.decimalSeparator
            val prepSuffix = text.split('.')
            val pre = prepSuffix.getOrNull(0) ?: ""
            val suf = prepSuffix.getOrNull(1).let { if (it == null) "" else "${sep}${it}" }

            if (pre.isBlank())
                return "${pre}${suf}"

            val prepLen = pre.length

            // A length divisible by the group size means a full leading group: "123456" gives 3,
            // not 0.
            var firstGroupLen = prepLen % groupSize
            if (firstGroupLen == 0)
                firstGroupLen = groupSize

            val result = StringBuilder().apply {
                append(pre, 0, firstGroupLen)
                for (i in firstGroupLen until prepLen step groupSize) {
                    append('\u200a')
                    append(pre, i, i + groupSize)
                }
                append(suf)
            }

            return result
        }

        /**
         * A cursor at the start or end stays there; any other position shifts by the change in
         * length, clamped to the new text. Typing into "1234" gives "1 234", so a cursor at 2
         * moves to 5 - 4 + 2 = 3, still before '3'.
         */
        private fun mapCursorPosition(position: Int, oldText: CharSequence, newText: CharSequence): Int {
            if (position == 0)
                return 0

            if (position == oldText.length)
                return newText.length

            val moved = newText.length - oldText.length + position
            return moved.coerceIn(0, newText.length)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            lastCleanValue = s.clean()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // Detaching first stops setText below from re-entering this watcher; it is reattached
            // at the end.
            editText.removeTextChangedListener(this)

            val cleanValue = s.clean()
            val formatted = groupDigits(cleanValue)
            // Deleting only a group separator leaves the cleaned value unchanged, so the cursor steps back over it
            val removed =
                if (before > 0 && count == 0 && lastCleanValue == cleanValue)
                before
            else
                0

            val selectionStart = editText.selectionStart
            val selectionEnd = editText.selectionEnd
            // Backspacing over the separator in "1 234" with the cursor at 2 leaves s as "1234"
            // and the cursor at 1; mapping gives 2, and subtracting removed lands at 1.
            val newPositionStart = (mapCursorPosition(selectionStart, s, formatted) - removed)
                .coerceIn(0, formatted.length)
            val newPositionEnd =
                if (selectionEnd == selectionStart)
                    newPositionStart
                else
                    mapCursorPosition(selectionEnd, s, formatted)

            editText.setText(formatted)
            editText.setSelection(newPositionStart, newPositionEnd)

            editText.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    companion object {

        /**
         * Any Throwable from setting the monetary grouping separator is ignored, and the other
         * settings still apply.
         */
        private val symbols: DecimalFormatSymbols = DecimalFormatSymbols(russianLocale).apply {
            currency = rubleCurrency
            groupingSeparator = '\u200a'
            try {
                monetaryGroupingSeparator = '\u200a'
            } catch (ignored: Throwable) {}
        }

        /**
         * '¤' is replaced by the symbols' currency; the Int variants print no fraction.
         */
        private val moneyFormat: DecimalFormat = DecimalFormat("#,##0.00\u200a\u2060¤", symbols)
        private val moneyIntFormat: DecimalFormat = DecimalFormat("#,##0\u200a\u2060¤", symbols).apply {
            maximumFractionDigits = 0
        }

        private val signedMoneyFormat: DecimalFormat = DecimalFormat("#,##0.00\u200a\u2060¤", symbols).apply {
            positivePrefix = "+"
        }
        private val signedMoneyIntFormat: DecimalFormat = DecimalFormat("#,##0\u200a\u2060¤", symbols).apply {
            positivePrefix = "+"
            maximumFractionDigits = 0
        }

        private val plainFormat: DecimalFormat = DecimalFormat("#,##0.00", symbols)
        private val plainIntFormat: DecimalFormat = DecimalFormat("#,##0", symbols)

        private val signedPlainFormat: DecimalFormat = DecimalFormat("#,##0.00", symbols).apply {
            positivePrefix = "+"
        }
        private val signedPlainIntFormat: DecimalFormat = DecimalFormat("#,##0", symbols).apply {
            maximumFractionDigits = 0
            positivePrefix = "+"
        }

        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", russianLocale)
        val shortDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy", russianLocale)
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", russianLocale)

        val longDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", russianLocale)
        val longDateAltFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", russianLocale)

        val longDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM HH:mm", russianLocale)
        val longDateTimeYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy HH:mm", russianLocale)

        /**
         * A non-null zone is attached through withZone, so values such as Instant are printed in
         * that zone.
         */
        fun createFormatter(format: String, zone: ZoneId?): DateTimeFormatter {
            return if (zone == null)
                DateTimeFormatter.ofPattern(format, russianLocale)
            else
                DateTimeFormatter.ofPattern(format, russianLocale).withZone(zone)
        }

        /**
         * Prints with grouping and no currency sign. Integral types, and values that survive a
         * round trip through Long, use the whole-number format; all other values get two fraction
         * digits. So 1500.0 prints "1 500", and 1500.5 prints "1 500" plus the separator and "50".
         * A Double outside the Long range fails the check, because toLong saturates, and keeps its
         * fraction digits.
         */
        fun formatMoney(price: Number, withSign: Boolean = false): String {
            return when {
                price is Int || price is Short || price is Byte || price is Long || price.toLong().toDouble() == price.toDouble() ->
                    if (withSign) signedPlainIntFormat.format(price) else plainIntFormat.format(price)
                else ->
                    if (withSign) signedPlainFormat.format(price) else plainFormat.format(price)
            }
        }

        /**
         * Inexact and Range both show minPrice inside price_from and ignore withSign.
         */
        fun formatPrice(context: Context, price: PriceInfo, withSign: Boolean = false): String {
            return when (price) {
                is PriceInfo.Exact ->
                    formatNumber(price.price, withSign)
                is PriceInfo.Inexact ->
                    context.getString(R.string.price_from, formatNumber(price.minPrice))
                is PriceInfo.Range ->
                    context.getString(R.string.price_from, formatNumber(price.minPrice))
                PriceInfo.NotAvailable ->
                    context.getString(R.string.price_not_available)
            }
        }

        /**
         * Same choice as formatMoney but with the currency sign, decided only by the Long round
         * trip.
         */
        fun formatNumber(price: Number, withSign: Boolean = false): String {
            return when {
                price.toLong().toDouble() == price.toDouble() ->
                    if (withSign) signedMoneyIntFormat.format(price) else moneyIntFormat.format(price)
                else ->
                    if (withSign) signedMoneyFormat.format(price) else moneyFormat.format(price)
            }
        }

        fun EditText.applyIntFormatting() {
            addTextChangedListener(IntTextFieldFormatting(this))
        }

        // Keeps digits and the first decimal separator (as '.'); a second separator drops the rest
        fun CharSequence.clean(): CharSequence {
            // With the separator written as d, "1a2d3d45" yields "12.3": 'a' is skipped, the first
            // d becomes '.', and the second sets hasErr.
            val sep = symbols.decimalSeparator

            var hasSep = false
            var hasErr = false
            return mapNotNull {
                if (hasErr)
                    return@mapNotNull null

                when {
                    it.isDigit() -> {
                        it
                    }
                    it == sep -> {
                        if (hasSep) {
                            hasErr = true
                            null
                        }
                        else {
                            hasSep = true
                            '.'
                        }
                    }
                    else ->
                        null
                }
            }.joinToString("")
        }
    }
}
