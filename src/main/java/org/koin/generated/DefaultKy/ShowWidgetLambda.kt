/*
 * Emits a show-widget event with the widget name into the publisher's scope flow.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

class ShowWidgetLambda(private val owner: EventPublisher, private val widgetName: String) {
    suspend operator fun invoke() {
        owner.scope.emit(ELKEvents.ShowWidgetELK(widgetName))
    }
}
