/*
 * Runs one widget load: a caller's setup block, a pause, then parallel loads of content and widget
 * structure from a saved result, applying both on success or reporting a failure; onComplete runs
 * afterwards even when something throws.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import sid.sdk.elk.utils.events.ELKEvents

class WidgetLoadLambda(
    private val onComplete: suspend CoroutineScope.() -> Unit,
    private val block: suspend CoroutineScope.() -> Unit,
    private val delayMillis: Long,
    private val viewModel: ElkDataSyncer,
    private val profile: StateValue,
    private val widgetId: String,
    private val error: String
) {
    /**
     * Exceptions from block, the loads or the casts are not caught here; they propagate after
     * onComplete runs.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            scope.block()
            delay(delayMillis)

            // The store is cast to UiStateStore, and savedResult from its snapshot is the value
            // handed to loadWidget.
            val currentUrl = (viewModel.store as UiStateStore).getSnapshot().savedResult

            if (currentUrl != null) {
                // Запускаем оба процесса одновременно!
                val contentTask = scope.async { viewModel.loadContent(error) } // Начинаем грузить готовый контент
                val elkTask = scope.async { viewModel.loadWidget(currentUrl, widgetId) } // Начинаем грузить структуру

                // Both tasks run concurrently, so awaiting the structure first does not hold back
                // content loading.
                val elkResult = elkTask.await()
                val contentResult = contentTask.await()

                // When both fail, only the content failure is published; results that are neither
                // LoadSuccess nor LoadFailure fall through with no action.
                if (contentResult is LoadSuccess && elkResult is LoadSuccess) {
                    viewModel.applyResults(profile, contentResult, elkResult, widgetId)
                } else if (contentResult is LoadFailure) {
                    (viewModel.dispatcher as EventPublisher).publishEvent(
                        ELKEvents.WidgetErrorELK(profile.label ?: "SliderSection", contentResult.code, contentResult.message)
                    )
                    (viewModel.store as UiStateStore).setElkRootFailed(widgetId, true)
                } else if (elkResult is LoadFailure) {
                    (viewModel.dispatcher as EventPublisher).publishEvent(
                        ELKEvents.WidgetErrorELK(profile.label ?: "SliderSection", elkResult.code, elkResult.message)
                    )
                    (viewModel.store as UiStateStore).setElkRootFailed(widgetId, true)
                }
            } else {
                // With no saved result nothing loads, and the widget's loading flag is cleared.
                Log.e("WidgetELK", "Не инициализирован profile url в методе SID.Initializer.initialize()")
                (viewModel.store as UiStateStore).setLoadingElkRoot(widgetId, false)
            }
        } finally {
            scope.onComplete()
        }
    }
}
