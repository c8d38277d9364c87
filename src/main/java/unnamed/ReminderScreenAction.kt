package unnamed

import ru.talvira.app.screens.reminder.AReminderScreen
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bundles many callable references in one class; kind picks the body invoke runs, and each branch
 * casts receiver to its own type, so a kind paired with the wrong receiver throws
 * ClassCastException.
 */
class ReminderScreenAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // The bodies of the reminder form's selectors live in AReminderScreen, named by the
            // references (showPeriodSelectorDialog ... showScheduleSizeDialog).
            0 -> {
                (this.receiver as AReminderScreen).showPeriodSelectorDialog()
                return Unit
            }
            1 -> {
                (this.receiver as AReminderScreen).showBeginCalendar()
                return Unit
            }
            2 -> {
                (this.receiver as AReminderScreen).showDurationSelectDialog()
                return Unit
            }
            3 -> {
                (this.receiver as AReminderScreen).showRecommendationDialog()
                return Unit
            }
            4 -> {
                (this.receiver as AReminderScreen).showScheduleSizeDialog()
                return Unit
            }
            // 5: AndroidX code (a view's content capture session), merged in by R8; the library provides it.
            // 6..13: sign-in result callbacks of another version's AuthController (unnamed/AuthController.kt, out of the build; nothing creates these kinds)
            // 14: Firebase common code (is this a Firebase background thread), merged in by R8; the library provides it.
            // 15: Firebase common code (is this a Firebase blocking thread), merged in by R8; the library provides it.
            // 16: Firebase common code (is this not the main thread), merged in by R8; the library provides it.
            // 17: another version's CheckoutScreen Yandex sign-in (CheckoutScreen exists nowhere; only AuthOptionClickListener.java, of that version, creates this kind).
            // 18: another version's CheckoutScreen VK sign-in (CheckoutScreen exists nowhere; only AuthOptionClickListener.java, of that version, creates this kind).
            // 19: another version's CheckoutScreen SID sign-in (CheckoutScreen exists nowhere; only AuthOptionClickListener.java, of that version, creates this kind).
            // 20: another version's CheckoutScreen T-ID sign-in (CheckoutScreen exists nowhere; only AuthOptionClickListener.java, of that version, creates this kind).
            // 21: another version's category refresh (CategoryViewModel exists nowhere; nothing creates this kind).
            // 22: the feed read time; its body is in MainViewModel.updateFeedReadTime.
            // 23: minified library code (vb4: two lists cleared and a flag reset; Compose/Firebase internals), merged in by R8; the library provides it.
            // 24: minified library code (oc4.v.H0(7); Compose/Firebase internals), merged in by R8; the library provides it.
            // 25: the Home tab button; its body is in MainViewModel.switchToHomeGroup (MainUI's bottom menu).
            // 26: the Catalog tab button; its body is in MainViewModel.switchToCatalogGroup (MainUI's bottom menu).
            // 27: the Cart tab button; its body is in MainViewModel.switchToCartGroup (MainUI's bottom menu).
            // 28: the Favorites tab button; its body is in MainViewModel.switchToFavoritesGroup (MainUI's bottom menu).
            // else: the Menu tab button; its body is in MainViewModel.switchToProfileGroup (MainUI's bottom menu).
            else -> ErrorReporter.report()
        }
    }
}
