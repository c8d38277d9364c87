/*
 * Stateless singleton action: each call to invoke runs restoreRootScreen on the current
 * NativeDialogHelper instance.
 */
package sid.sdk.init

import kotlin.Unit
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.NativeDialogHelper

/**
 * Просит ElkScreenManager обновить виджеты.
 */
private object UpdateWidgetsAction : Function0<Unit> {
    override fun invoke() {
        NativeDialogHelper.getInstance().restoreRootScreen()
    }
}
