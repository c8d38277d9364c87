/*
 * Emits an OpenWidgetELK event carrying widgetName and anchor into the publisher's events.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

suspend fun EventPublisher.openWidget(widgetName : String, anchor : String) =
    events.emit(ELKEvents.OpenWidgetELK(widgetName, anchor))
