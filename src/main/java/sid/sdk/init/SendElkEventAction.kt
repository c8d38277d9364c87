/*
 * Wraps one event report as a no-argument function so it can run later, passing the five captured
 * values unchanged to the event sender.
 */
package sid.sdk.init

import kotlin.Unit
import kotlin.jvm.functions.Function0
import org.koin.generated.DefaultKy.NativeDialogHelper
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType

/**
 * Отправка событий ELK SDK.
 *
 * 1. Получает ElkScreenManager.
 * 2. Передаёт событие его отправителю событий.
 */
private class SendElkEventAction(
    private val type: ELKEventType,
    private val widgetType: ELKWidgetType,
    private val userId: String?,
    private val eventId: String?,
    private val status: ELKAvatarStatusType,
) : Function0<Unit> {
    override fun invoke() {
        // The helper is looked up on every call rather than captured at construction, so invoke
        // uses whatever getInstance returns at run time.
        val manager = NativeDialogHelper.getInstance()
        manager.eventSender.sendEvent(type, widgetType, userId, eventId, status)
    }
}
