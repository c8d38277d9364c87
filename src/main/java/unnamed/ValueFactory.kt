package unnamed

import android.content.Context
import android.os.Bundle
import java.util.Objects
import kotlin.sequences.Sequence
import ru.talvira.app.utils.DialogParams
import ru.talvira.app.utils.ScreenParams

/**
 * Single function object whose behaviour is chosen by kind. Each branch casts its argument to the
 * shape it expects, so any other shape throws ClassCastException.
 */
class ValueFactory(
    val kind: Int
): Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val value = it as Float
            LineHeightAlignment(value)
        }
        1 -> LineHeightTrim(it as Int)
        2 -> {
            // List layout is [type, saved item, start, end, tag]; the saved item sits at index 1
            // but is read last.
            with(it as List<*>) {
                val type = this[0] as ItemType
                val start = this[2] as Int
                val end = this[3] as Int
                val desc = this[4] as String
                val intArg = this[1]
                // Dispatch is by ordinal, so reordering ItemType entries changes which saver
                // restores each range.
                when (type.ordinal) {
                    // A saved false is turned into null before restoring; the non-null cast then
                    // throws, so kinds 0 to 5 need a real saved item.
                    0 -> AnnotationRange(start, end, intArg?.takeIf { it != false }?.let { (Savers.paragraphStyleSaver.restore as (Any) -> Any?)(it) } as ParagraphStyle, desc)
                    1 -> AnnotationRange(start, end, intArg?.takeIf { it != false }?.let { (Savers.spanStyleSaver.restore as (Any) -> Any?)(it) } as SpanStyle, desc)
                    2 -> AnnotationRange(start, end, intArg?.takeIf { it != false }?.let { (Savers.verbatimTtsSaver.restore as (Any) -> Any?)(it) } as VerbatimTtsAnnotation, desc)
                    3 -> AnnotationRange(start, end, intArg?.takeIf { it != false }?.let { (Savers.urlSaver.restore as (Any) -> Any?)(it) } as UrlAnnotation, desc)
                    4 -> AnnotationRange(start, end, intArg?.takeIf { it != false }?.let { (Savers.linkUrlSaver.restore as (Any) -> Any?)(it) } as LinkUrl, desc)
                    5 -> AnnotationRange(start, end, intArg?.takeIf { it != false }?.let { (Savers.linkClickableSaver.restore as (Any) -> Any?)(it) } as LinkClickable, desc)
                    // Plain string annotations keep the raw string at index 1 with no saver.
                    6 -> AnnotationRange(start, end, StringAnnotation(intArg as String), desc)
                    else -> {
                        // Any other ordinal is reported and the range restores as null.
                        ErrorReporter.unreachable()
                        null
                    }
                }
            }
        }
        3 -> LineHeightMode(it as Int)
        // A null string throws NullPointerException here.
        4 -> VerbatimTtsAnnotation(Objects.requireNonNull(it as String?))
        5 -> UrlAnnotation(Objects.requireNonNull(it as String?))
        6 -> {
            with(it as List<*>) {
                // Indices 0 to 8 follow the ParagraphStyle constructor order; a null in slots 0,
                // 1, 2 or 7 fails the non-null cast.
                val filters = (this[0]?.let { Savers.textAlignSaver.restore(it) } as TextAlign).value
                val myCity = (this[1]?.let { Savers.textDirectionSaver.restore(it) } as TextDirection).value
                val sort = (this[2]?.let { Savers.textUnitSaver.restore(it) } as TextUnit).value
                val category = this[3]?.takeIf { it != false }?.let { (Savers.textIndentSaver.restore as (Any) -> Any?)(it) as TextIndent? }
                val cashback = this[4]?.takeIf { it != false }?.let { (PlatformSavers.platformParagraphStyleSaver.restore as (Any) -> Any?)(it) as PlatformParagraphStyle? }
                val label = this[5]?.takeIf { it != false }?.let { (Savers.lineHeightStyleSaver.restore as (Any) -> Any?)(it) as LineHeightStyle? }
                // Unlike the other optional slots, line break must be present; false becomes null
                // and the cast throws.
                val labelDiscount = (this[6]?.takeIf { it != false }?.let { (PlatformSavers.lineBreakSaver.restore as (Any) -> Any?)(it) } as LineBreak).value
                val cards = (this[7]?.let { Savers.hyphensSaver.restore(it) } as Hyphens).value
                val brand = this[8]?.takeIf { it != false }?.let { (PlatformSavers.textMotionSaver.restore as (Any) -> Any?)(it) as TextMotion? }
                ParagraphStyle(filters, myCity, sort, category, cashback, label, labelDiscount, cards, brand)
            }
        }
        7 -> {
            with(it as List<*>) {
                // false stands for an unspecified color, anything else is a packed ARGB int
                val docId = this[0]?.let { if (it == false) Color.unspecified else Colors.fromArgb(it as Int) }!!.value
                val docQuantity = (this[1]?.let { Savers.textUnitSaver.restore(it) } as TextUnit).value
                val docSum = this[2]?.takeIf { it != false }?.let { (Savers.fontWeightSaver.restore as (Any) -> Any?)(it) as FontWeight? }
                val docStatus = this[3]?.takeIf { it != false }?.let { (Savers.fontStyleSaver.restore as (Any) -> Any?)(it) as FontStyle? }
                val docType = this[4]?.takeIf { it != false }?.let { (Savers.fontSynthesisSaver.restore as (Any) -> Any?)(it) as FontSynthesis? }
                // Index 5 is never read; the constructor gets null in that position.
                val documentDate = this[6] as String?
                val orderId = (this[7]?.let { Savers.textUnitSaver.restore(it) } as TextUnit).value
                val platformType = this[8]?.takeIf { it != false }?.let { (Savers.baselineShiftSaver.restore as (Any) -> Any?)(it) as BaselineShift? }
                val source = this[9]?.takeIf { it != false }?.let { (Savers.textGeometricTransformSaver.restore as (Any) -> Any?)(it) as TextGeometricTransform? }
                val trxCashback = this[10]?.takeIf { it != false }?.let { (Savers.localeListSaver.restore as (Any) -> Any?)(it) as LocaleList? }
                // Same false-or-ARGB encoding as index 0.
                val trxId = this[11]?.let { if (it == false) Color.unspecified else Colors.fromArgb(it as Int) }!!.value
                val brand = this[12]?.takeIf { it != false }?.let { (Savers.textDecorationSaver.restore as (Any) -> Any?)(it) as TextDecoration? }
                val shadow = this[13]?.takeIf { it != false }?.let { (Savers.shadowSaver.restore as (Any) -> Any?)(it) as Shadow? }
                SpanStyle(docId, docQuantity, docSum, docStatus, docType, null, documentDate, orderId, platformType, source, trxCashback, trxId, brand, shadow)
            }
        }
        8 -> {
            with(it as List<*>) {
                val value = this[0] as Boolean
                // Emoji match must be present; false or null makes the cast throw.
                val step = (this[1]?.takeIf { it != false }?.let { (PlatformSavers.emojiSupportMatchSaver.restore as (Any) -> Any?)(it) } as EmojiSupportMatch).value
                // The list stores the boolean first, but the constructor takes it second.
                PlatformParagraphStyle(step, value)
            }
        }
        9 -> EmojiSupportMatch(it as Int)
        10 -> LineBreak(it as Int)
        11 -> {
            with(it as List<*>) {
                val collectionType = (this[0]?.takeIf { it != false }?.let { (PlatformSavers.textLinearitySaver.restore as (Any) -> Any?)(it) } as TextLinearity).value
                val subpixelPositioning = this[1] as Boolean
                TextMotion(collectionType, subpixelPositioning)
            }
        }
        12 -> TextLinearity(it as Int)
        13 -> {
            with(it as ArgumentReader) {
                // A missing default-args bundle is passed on as null.
                val bundle = get(SavedStateSupport.defaultArgsKey) as Bundle?
                ArgsViewModel(bundle)
            }
        }
        14 -> IntKey(it as Int)
        // Ignores its argument and always returns true.
        15 -> true
        16 -> {
            with(it as ArgumentReader) {
                val screenParams = get(ParamsKeys.params) as ScreenParams
                val bundle = get(SavedStateSupport.defaultArgsKey) as Bundle?
                ScreenViewModel(screenParams, bundle)
            }
        }
        17 -> {
            with(it as ArgumentReader) {
                val screenParams = get(ParamsKeys.params) as ScreenParams
                val savedState = SavedStateSupport.createSavedStateHandle(this)
                val bundle = get(SavedStateSupport.defaultArgsKey) as Bundle?
                SavedScreenViewModel(screenParams, bundle, savedState)
            }
        }
        18 -> {
            with(it as ArgumentReader) {
                val context = get(ApplicationKeys.context) as Context
                GeoListViewModel(context)
            }
        }
        19 -> {
            with(it as ArgumentReader) {
                val savedState = SavedStateSupport.createSavedStateHandle(this)
                PharmaciesMapViewModel(savedState)
            }
        }
        20 -> Unit
        21 -> {
            val event = it as PharmacyTapEvent
            event.pharmacy.id
        }
        // Kinds 22 and 23 both ignore the argument and return 1L.
        22 -> 1L
        23 -> 1L
        24 -> {
            with(it as ArgumentReader) {
                val bundle = get(SavedStateSupport.defaultArgsKey) as Bundle?
                PharmacyListViewModel(bundle)
            }
        }
        25 -> (it as Sequence<*>).iterator()
        // Identity: returns the argument unchanged.
        26 -> it
        // True only when the argument is null.
        27 -> it == null
        28 -> {
            with(it as ArgumentReader) {
                val params = get(ParamsKeys.params) as DialogParams
                DialogViewModel(params)
            }
        }
        else -> {
            // Every kind not matched above, including negative ones, builds a
            // SubscriptionController.
            with(it as ArgumentReader) {
                val params = get(ParamsKeys.params) as ScreenParams
                val bundle = get(SavedStateSupport.defaultArgsKey) as Bundle?
                SubscriptionController(params, bundle)
            }
        }
    }

}
