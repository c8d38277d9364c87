/*
 * Runs a suspend block, waits, then posts a widget request to a stored profile URL and hands the
 * reply to the holder. The block, the delay, the URL lookup, the request and the reply handling
 * all run inside runCatching, so an exception from any of them is captured rather than thrown at
 * once. If no URL is set, an error is logged and the root loading state is reset without sending a
 * request. A LoadSuccess reply updates the widget, a ResultCode reply publishes an error event and
 * marks the link-loading state, and any other reply is ignored.
 */
package org.koin.generated.DefaultKy

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.ui.models.root.ELKData

class ElkProfileLoader(
    private val onComplete: suspend CoroutineScope.() -> Unit,
    private val block: suspend CoroutineScope.() -> Any?,
    private val delayMillis: Long,
    private val holder: ElkWidgetUpdater,
    private val profileKey: String,
    private val elkData: ELKData
) {
    // Публичный run для запуска
    suspend fun CoroutineScope.run() {
        val result = runCatching {
            block()
            // The snapshot is read only after block returns and delayMillis has passed.
            delay(delayMillis)
            val url = holder.storage.getSnapshotState().elkRoot

            if (url != null) {

                val value = holder.actionHandler.getValue()

                // Получение виджета
                val response = holder.apiClient.postJson(
                    url,
                    profileKey,
                    elkData.loadLite,
                    value
                )
                handleResult(response)

            } else {
                Log.e(
                    "WidgetELK",
                    "Не инициализирован profile url в методе SID.Initializer.initialize()"
                )
                // With no URL there is nothing to retry, so the loading entry for this profileKey
                // is marked with isRepeat false.
                holder.storage.setLoadingElkRoot(
                    profileKey = profileKey,
                    isRepeat = false
                )
            }
        }

        // Колбэк вызывается в любом случае, затем ошибка пробрасывается дальше
        onComplete()
        // The success value is discarded; only a captured failure has any effect here.
        result.getOrThrow()
    }

    private suspend fun CoroutineScope.handleResult(response: Any?) {
        when (response) {
            is LoadSuccess<*> -> {
                // The cast throws if data is not a WidgetResponse; run still catches it, calls
                // onComplete and then rethrows it.
                holder.update(elkData, response.data as WidgetResponse, profileKey)
            }

            is ResultCode -> {
                // The event name falls back to elkData.type when widgetName is null.
                holder.eventPublisher.publishEvent(
                    ELKEvents.WidgetErrorELK(
                        name = elkData.widgetName ?: elkData.type,
                        resultCode = response.code,
                        message = response.message
                    )
                )
                holder.storage.setLinkLoading(
                    profileKey = profileKey,
                    isTestState = true
                )
            }

            else -> {}
        }
    }

}
