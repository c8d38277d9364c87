package unnamed

import kotlin.sequences.Sequence

/**
 * Single function object whose behaviour is chosen by kind. Each branch casts its argument to the
 * shape it expects, so any other shape throws ClassCastException.
 */
class ValueFactory(
    val kind: Int
): Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        // 0: Compose UI text code (Saver restoring a LineHeightStyle.Alignment), merged in by R8; the library provides it.
        // 1: Compose UI text code (Saver restoring a LineHeightStyle.Trim), merged in by R8; the library provides it.
        // 2: Compose UI text code (Saver restoring AnnotatedString ranges), merged in by R8; the library provides it.
        // 3: Compose UI text code (Saver restoring a LineHeightStyle.Mode), merged in by R8; the library provides it.
        // 4: Compose UI text code (Saver restoring a VerbatimTtsAnnotation), merged in by R8; the library provides it.
        // 5: Compose UI text code (Saver restoring a UrlAnnotation), merged in by R8; the library provides it.
        // 6: Compose UI text code (Saver restoring a ParagraphStyle), merged in by R8; the library provides it.
        // 7: Compose UI text code (Saver restoring a SpanStyle), merged in by R8; the library provides it.
        // 8: Compose UI text code (Saver restoring a text style part), merged in by R8; the library provides it.
        // 9: Compose UI text code (Saver restoring an EmojiSupportMatch), merged in by R8; the library provides it.
        // 10: Compose UI text code (Saver restoring a LineBreak), merged in by R8; the library provides it.
        // 11: Compose UI text code (Saver restoring a TextMotion), merged in by R8; the library provides it.
        // 12: Compose UI text code (Saver restoring a TextLinearity), merged in by R8; the library provides it.
        // 13: another version's view model initializer (ArgsViewModel, ArgumentReader exist nowhere; nothing creates this kind).
        14 -> IntKey(it as Int)
        // Ignores its argument and always returns true.
        15 -> true
        // 16: another version's view model initializer (ScreenViewModel exists nowhere; nothing creates this kind).
        // 17: another version's view model initializer (SavedScreenViewModel exists nowhere; nothing creates this kind).
        // 18: another version's view model initializer (GeoListViewModel exists nowhere; nothing creates this kind).
        // 19: the PharmaciesMapViewModel initializer; its body is in PharmaciesMapViewModel's factory (StateHandleFactory(extras)).
        20 -> Unit
        // 21: another version's pharmacy tap key (PharmacyTapEvent exists nowhere; nothing creates this kind).
        // Kinds 22 and 23 both ignore the argument and return 1L.
        22 -> 1L
        23 -> 1L
        // 24: another version's view model initializer (PharmacyListViewModel exists nowhere; nothing creates this kind).
        25 -> (it as Sequence<*>).iterator()
        // Identity: returns the argument unchanged.
        26 -> it
        // True only when the argument is null.
        27 -> it == null
        // 28: another version's dialog view model initializer (DialogViewModel exists nowhere; nothing creates this kind).
        // else: another version's view model initializer (SubscriptionController exists nowhere).
        else -> ErrorReporter.report()
    }

}
