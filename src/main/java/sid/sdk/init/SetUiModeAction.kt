/*
 * Captures one UIColorMode and, when invoked, passes it to the uiModeSettings state store of
 * NativeDialogHelper. The cast means that store must be a UiStateStore, or invoke throws
 * ClassCastException.
 */
package sid.sdk.init

import kotlin.Unit
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.NativeDialogHelper
import org.koin.generated.DefaultKy.UiStateStore
import sid.sdk.ui.models.root.UIColorMode

/**
 * Меняет глобальный режим темы виджетов через хранилище состояния.
 */
internal class SetUiModeAction(
    private val mode: UIColorMode,
) : Function0<Unit> {
    override fun invoke() {
        val uiModeSettings = NativeDialogHelper.getInstance().uiModeSettings
        (uiModeSettings.stateStore as UiStateStore).setUiMode(mode)
    }
}
