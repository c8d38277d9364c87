package sid.sdk.init

import kotlin.Unit
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.NativeDialogHelper
import org.koin.generated.DefaultKy.UiStateStore
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.SIDFonts

/**
 * Применяет кастомные шрифты, переданные SDK, сливая их в текущие preferences.
 *
 * 1. Берёт текущий snapshot из хранилища состояния.
 * 2. Обновляет в нём preferences пришедшими fonts и сохраняет.
 */
internal class SetCustomFontsAction(
    private val fonts: CustomFonts,
) : Function0<Unit> {
    override fun invoke() {
        val manager = NativeDialogHelper.getInstance()
        val fontsSettings = manager.fontsSettings
        // Only preferences change in the dispatched snapshot; every other field goes back exactly
        // as read here.
        val current = (fontsSettings.stateStore as UiStateStore).currentSnapshot()
        val store = fontsSettings.stateStore
        // The passed primary and secondary fonts are wrapped in SIDFonts before merging into
        // current preferences.
        val prefs = current.preferences.copyNotNull(
            fonts = SIDFonts(
                primary = fonts.primary,
                secondary = fonts.secondary,
            )
        )
        (store as UiStateStore).dispatchEvent(current.copy(preferences = prefs))
    }
}
