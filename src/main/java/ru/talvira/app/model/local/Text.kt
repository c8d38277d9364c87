/*
 * Describes user-visible text that becomes a CharSequence only when getText is called with a
 * Context. Leaf variants hold a literal string, a string or plurals resource with arguments, or a
 * relative date. Wrapper variants add case changes, HTML parsing, trimming or joining around other
 * Texts and delegate to them. Text arguments inside resources are resolved recursively with the
 * same Context. Each variant defines equals and hashCode by value, so two Texts built from the
 * same inputs compare equal.
 */
package ru.talvira.app.model.local

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.talvira.app.R
import ru.talvira.app.model.storable.Storable
import ru.talvira.app.utils.russianLocale as RU_LOCALE
import ru.talvira.app.utils.parseHtml
import unnamed.HtmlImageGetter
import unnamed.TransformType

sealed interface Text : Storable {
    companion object {
        val EMPTY: Text = Direct("")

        /**
         * Id 0 is no resource and gives EMPTY.
         */
        fun fromResource(textResId: Int, vararg args: Any?): Text =
            if (textResId == 0) EMPTY else Resource(textResId, *args)

        /**
         * Unlike fromResource, id 0 is not special-cased here and goes straight into
         * PluralsResource.
         */
        fun fromPlural(textPluralsResId: Int, quantity: Int, vararg args: Any?): Text =
            PluralsResource(textPluralsResId, quantity, *args)
    }

    fun getText(context: Context): CharSequence

    /**
     * Only wraps this Text; the case change runs each time getText is called.
     */
    fun transform(transformType: TransformType, locale: Locale): Text = Transformation(transformType, this, locale)

    fun capitalized(locale: Locale = Locale.getDefault()): Text = transform(TransformType.Capitalized, locale)

    fun spanned(): Text = Spanned(this)

    fun trimmed(): Text = Trimmed(this)

    /**
     * Flattens chains instead of nesting them, so (a + b) + c gives one Combined of [a, b, c] with
     * the EMPTY separator. Two Combined values merge only when their separators are equal;
     * otherwise both are nested so each keeps its own separator. A plain Text prepended to a
     * Combined takes on that Combined's separator: a + Combined([b, c], ", ") joins a, b and c
     * with ", ".
     */
    operator fun plus(other: Text): Text = when {
        this is Combined -> when (other) {
            is Combined if separator == other.separator -> copy(texts = this.texts + other.texts)
            is Combined -> Combined(listOf(this, other))
            else -> copy(texts = this.texts + other)
        }
        other is Combined -> other.copy(texts = listOf(this) + other.texts)
        else -> Combined(listOf(this, other))
    }

    fun isBlank(): Boolean

    /**
     * Equality and hashing use the string content only.
     */
    class Direct(private val text: String) : Text {
        override fun isBlank() = text.isBlank()
        override fun getText(context: Context) = text
        override fun hashCode() = text.hashCode()
        override fun equals(other: Any?) = this === other || (other is Direct && text == other.text)
        override fun toString() = text
    }

    class Resource(
        private val textResId: Int,
        private val args: List<Any?>
    ) : Text {
        /**
         * The vararg form copies the arguments into a List, so equals and hashCode compare
         * argument contents.
         */
        constructor(textResId: Int, vararg args: Any?) : this(textResId, listOf(*args))

        /**
         * Always false, because blankness is decided without a Context, even if the resource
         * itself resolves to blank text.
         */
        override fun isBlank() = false
        /**
         * Without arguments, Context.getText keeps any styling in the resource. With arguments,
         * getString returns a formatted plain String, and each Text argument is resolved first so
         * it is substituted as its text.
         */
        override fun getText(context: Context) = if (args.isEmpty()) {
            context.getText(textResId)
        } else {
            context.getString(textResId, *args.map { (it as? Text)?.getText(context) ?: it }.toTypedArray())
        }

        override fun hashCode(): Int {
            var result = textResId
            result = 31 * result + args.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false
            if (textResId != other.textResId) return false
            if (args != other.args) return false
            return true
        }

        /**
         * The separator and prefix are both "-", so id 123 with args [a, b] prints "123-a-b", and
         * with no args prints "123-".
         */
        override fun toString() = "$textResId" + args.joinToString("-", "-") { it.toString() }
    }

    class PluralsResource(
        private val textPluralsResId: Int,
        private val quantity: Int,
        private val args: List<Any?>
    ) : Text {
        constructor(textResId: Int, quantity: Int, vararg args: Any?) : this(textResId, quantity, listOf(*args))

        override fun isBlank() = false

        /**
         * quantity only selects the plural form. Any number to show in the text must also be
         * passed in args.
         */
        override fun getText(context: Context) = context.resources.getQuantityString(
            textPluralsResId,
            quantity,
            *args.map { (it as? Text)?.getText(context) ?: it }.toTypedArray()
        )

        override fun hashCode(): Int {
            var result = textPluralsResId
            result = 31 * result + quantity
            result = 31 * result + args.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PluralsResource) return false
            if (textPluralsResId != other.textPluralsResId) return false
            if (quantity != other.quantity) return false
            if (args != other.args) return false
            return true
        }

        /**
         * The id and quantity are joined with no separator between them.
         */
        override fun toString() = "$textPluralsResId" + "$quantity" + args.joinToString("-", "-") { it.toString() }
    }

    /**
     * diff is supplied by the caller and not computed from date. The values -1, 0 and 1 select
     * yesterday, today or tomorrow wording.
     */
    class LocalDateRelative(
        private val date: LocalDate,
        private val withYear: Boolean,
        private val diff: Long,
        private val asPrefix: Boolean
    ) : Text {
        override fun isBlank() = false

        override fun getText(context: Context): CharSequence {
            val localDatePatternRes =
                if (withYear) R.string.x_format_local_date_d_mmm_yyyy
                else R.string.x_format_local_date_d_mmm
            // A lambda, so the date is formatted only when it is shown. The pattern comes from a
            // string resource, but the month names always use the Russian locale, whatever locale
            // the Context has.
            val formatDate = {
                DateTimeFormatter
                    .ofPattern(context.getString(localDatePatternRes), RU_LOCALE)
                    .format(date)
            }
            // With asPrefix, the relative word is combined with the formatted date; without it,
            // only the word is shown. Any other diff, for example 2, gives just the formatted date
            // and ignores asPrefix.
            return when (diff) {
                -1L ->
                    if (asPrefix) context.getString(R.string.info_date_yesterday_at_x, formatDate())
                    else context.getString(R.string.date_yesterday)
                0L ->
                    if (asPrefix) context.getString(R.string.info_date_today_at_x, formatDate())
                    else context.getString(R.string.date_today)
                1L ->
                    if (asPrefix) context.getString(R.string.info_date_tomorrow_at_x, formatDate())
                    else context.getString(R.string.date_tomorrow)
                else -> formatDate()
            }
        }

        override fun toString(): String {
            return "LocalDateRelative(date=$date, withYear=$withYear, diff=$diff, asPrefix=$asPrefix)"
        }

        override fun hashCode(): Int {
            var result = date.hashCode()
            result = 31 * result + withYear.hashCode()
            result = 31 * result + diff.hashCode()
            result = 31 * result + asPrefix.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalDateRelative) return false
            if (date != other.date) return false
            if (withYear != other.withYear) return false
            if (diff != other.diff) return false
            return asPrefix == other.asPrefix
        }
    }

    data class Combined(
        val texts: Collection<Text>,
        val separator: Text = EMPTY
    ) : Text {
        /**
         * An empty list counts as blank, as does a list whose parts are all blank.
         */
        override fun isBlank() = texts.isEmpty() || texts.all(Text::isBlank)

        /**
         * The separator is resolved once. The parts are appended into a SpannableStringBuilder,
         * which keeps the spans of the resolved CharSequences.
         */
        override fun getText(context: Context): SpannableStringBuilder {
            return SpannableStringBuilder().apply {
                texts.joinTo(this, separator.getText(context)) {
                    it.getText(context)
                }
            }
        }
    }

    class Transformation(
        private val transformType: TransformType,
        private val txt: Text,
        private val locale: Locale
    ) : Text {
        override fun isBlank() = txt.isBlank()

        /**
         * A String stays a String, and a SpannableString is rewritten in a new builder. Any other
         * CharSequence, such as the builder from Combined or the result of Spanned, goes through
         * toString and loses its spans.
         */
        override fun getText(context: Context): CharSequence = when (val value = txt.getText(context)) {
            is String -> value.transform()
            is SpannableString -> value.let { SpannableStringBuilder(value).replace(0, it.length, value.toString().transform()) }
            else -> value.toString().transform()
        }

        private fun String.transform(): String = when (transformType) {
            TransformType.Uppercase -> uppercase(locale)
            TransformType.Lowercase -> lowercase(locale)
            // Only a lowercase first character is changed, to its titlecase form. For example,
            // "москва" becomes "Москва", while "1 день" and "" come back unchanged.
            TransformType.Capitalized -> when {
                isEmpty() || !this[0].isLowerCase() -> this
                else -> "${this[0].titlecase(locale)}${substring(1)}"
            }
        }

        override fun hashCode(): Int {
            var result = transformType.hashCode()
            result = 31 * result + txt.hashCode()
            result = 31 * result + locale.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Transformation) return false
            if (transformType != other.transformType) return false
            if (txt != other.txt) return false
            if (locale != other.locale) return false
            return true
        }

        override fun toString(): String {
            return "Transformation(transformType=$transformType, txt=$txt, locale=$locale)"
        }
    }

    data class Spanned(val text: Text) : Text {
        override fun isBlank() = text.isBlank()

        /**
         * The wrapped text is flattened to a plain string before HTML parsing, so any spans it had
         * are dropped and only the HTML markup produces styling. Images in the markup are loaded
         * through HtmlImageGetter with the same Context.
         */
        override fun getText(context: Context): android.text.Spanned {
            return text.getText(context).toString().parseHtml(HtmlImageGetter(context))
        }
    }

    data class Trimmed(val text: Text) : Text {
        override fun isBlank() = text.isBlank()

        /**
         * Removes leading and trailing whitespace from the resolved CharSequence. isBlank is still
         * judged by the wrapped Text.
         */
        override fun getText(context: Context): CharSequence {
            return text.getText(context).trim()
        }
    }
}
