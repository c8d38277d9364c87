/*
 * Applies SIDPreferences to the UI state of the controller from llllIlIlllll.do__2. If the current
 * state has no value in do__2 or if__2 and no light or dark theme color, the preferences are
 * stored directly. Otherwise they are merged into the existing for_ value through merge and then
 * stored.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.IIIIIIl1III1IIIIIII
import org.koin.generated.DefaultKy.l1llllllllllllIl1ll
import org.koin.generated.DefaultKy.lll1lllllllll
import org.koin.generated.DefaultKy.llllIlIlllll
import sid.sdk.global.models.SIDPreferences

internal class SettingsUiPreferencesTask(private val preferences: SIDPreferences) : () -> Unit {
    override fun invoke() = execute()

    private fun execute() {
        val controller = llllIlIlllll.do__2.value as IIIIIIl1III1IIIIIII
        val service = controller.do__2
        val current = (service.do__2 as lll1lllllllll).do__3()
        // A single non-null field is enough to choose the merge path; for example, a state with
        // only a dark theme color set is merged, not replaced.
        val alreadyOverridden =
            current.do__2 != null
                || current.if__2 != null
                || current.for_.themeColor.light != null
                || current.for_.themeColor.dark != null

        if (!alreadyOverridden) {
            (service.do__2 as lll1lllllllll).do__7(
                l1llllllllllllIl1ll.do__2(current, null, null, preferences, 3)
            )
            // Returning here keeps the merge write below from running after a direct write.
            return
        }

        (service.do__2 as lll1lllllllll).do__7(
            l1llllllllllllIl1ll.do__2(current, null, null, current.for_.merge(preferences), 3)
        )
    }
}
