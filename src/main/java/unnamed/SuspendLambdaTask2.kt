/*
 * Runs one of several suspend tasks chosen by an integer kind, casting the single untyped target
 * to the type that branch needs. Each branch either hands back a value from a loader, repository
 * or deferred, or performs side effects and returns Unit. Kind 13 calls back into this class with
 * kind 15 to get a location suggestion, so those two branches must agree on the holder and result
 * types. Some branches, such as the frame loop, keep going while the coroutine stays active.
 */
package unnamed

import android.location.Location
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.talvira.app.R
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.service.push.MessagingService
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * Kind and target must match: a target of the wrong type fails at the cast in run with a
 * ClassCastException.
 */
internal class SuspendLambdaTask2(
    private val kind: Int,
    private val target: Any,
) {
    /**
     * Any kind without its own branch, including 0, 5, 6, 9, 12, 14, negatives and values above
     * 23, falls to the else branch and is cast to ActionHolder.
     */
    suspend fun run(): Any? = when (kind) {
        // 0: the loyalty card partners load lives in loyalty_cards/LoyaltyCardTypeListScreenViewModel.reloadTypes.
        1 -> loadReminderSlots(target as ReminderLoader)
        // The request uses ErrorMode.None with a task tagged 12; its result is discarded and Unit
        // is returned.
        2 -> loadProfileFromMessaging(target as MessagingService)
        // Whatever ScopeRunner.run yields for the tracker's event channel becomes run's result.
        3 -> processLocationTracker(target as LocationTracker)
        4 -> renderFrames()
        // 5: the notification settings profile load lives in profile/NotificationsSettingsScreen.loadSettings.
        // 6: the partner summary load lives in menu/PartnerReviewListScreen.loadPartnerSummary.
        7 -> clearPreviousCart(target as AppServices)
        8 -> loadProductPrice(target as ProductPriceLoader)
        // 9: the promo code banner load lives in referral/PromoCodeScreen.load.
        10 -> loadCachedPromo(target as ProductBannerRefresher)
        11 -> loadCityPicker(target as CityPicker)
        // 12: the reminders download lives in ReminderProcessingService.downloadReminders.
        13 -> loadLocationSuggestion(target as LocationSuggestionLoader)
        // 14: the personal promo code load lives in referral/SharePersonalPromoCodeScreen (onStart).
        15 -> updateLocationFromGeo(target as LocationHolder)
        16 -> runPointerHandler(target as PointerInputHandler)
        17 -> runDensityDelegate(target as DensityDelegate)
        18 -> collectSummaryItems(target as ObservableHolder)
        19 -> collectDeferredResult(target as PendingResult)
        20 -> reloadScreen(target as ScreenReloader)
        21 -> closeCameraSession(target as CameraSession)
        22 -> buildSelectionEntries(target as List<SelectionEntry>)
        23 -> cancelRegistryJobs(target as TaskRegistry)
        else -> notifyActionHolder(target as ActionHolder)
    }

    private suspend fun loadReminderSlots(loader: ReminderLoader): Any? = loader.source.fetchSlots()

    private suspend fun loadProfileFromMessaging(service: MessagingService): Any {
        val api = ServiceLocator.api()
        api.request(ErrorMode.None, ApiLambdaTask(api, null, 12))
        return Unit
    }

    private suspend fun processLocationTracker(tracker: LocationTracker): Any? {
        return ScopeRunner.run(ChannelLambdaTask(tracker.events, null, 23))
    }

    // Waits for frames for as long as the coroutine stays active.
    private suspend fun renderFrames(): Any {
        // The condition is re-checked after every frame, so the loop ends once the context is no
        // longer active.
        while (CoroutineContexts.isActive(coroutineContext)) {
            // The frame clock is looked up from the current context on each pass.
            ServiceLocator.frameClock(coroutineContext).awaitFrame(FrameLambda(29))
        }
        return Unit
    }

    // Never returns normally; the call keeps running until cancelled.
    private suspend fun clearPreviousCart(services: AppServices): Any = AppServices.awaitUpdates(services)

    private suspend fun loadProductPrice(loader: ProductPriceLoader): Any {
        val result = loader.load(loader.productId())
        // A null result means no product: the error is shown at once and nothing is displayed.
        if (result == null) {
            loader.eventDispatcher.show(R.string.error_product_not_exists, DelayMode.Instantly)
        } else {
            // The non-null result is destructured into the product and its partner info.
            val (product, partnerInfo) = result
            loader.showProduct(product, partnerInfo)
        }
        return Unit
    }

    private suspend fun loadCachedPromo(refresher: ProductBannerRefresher): Any? {
        // The banner repository's load result is passed back unchanged as run's result.
        return ServiceLocator.repositories().productBanner.load(false)
    }

    private suspend fun loadCityPicker(picker: CityPicker): Any {
        // coroutineScope returns only after the task and every child it launches complete, so Unit
        // comes after the picker work ends.
        coroutineScope(ScopeLambdaTask(picker, null, 12))
        return Unit
    }

    private suspend fun loadLocationSuggestion(loader: LocationSuggestionLoader): Any {
        // The holder is read once, before switching context.
        val holder = loader.locationHolder.value
        // Runs kind 15 under LocationContext; if permission is missing it yields null, and the
        // city stays unchanged.
        val suggestion = withContext(LocationContext) {
            SuspendLambdaTask2(15, holder).run()
        } as LocationSuggestion?
        if (suggestion != null) {
            ServiceLocator.regionSettings().setCityId(suggestion.region.cityId)
        }
        return Unit
    }

    private suspend fun updateLocationFromGeo(holder: LocationHolder): Any? {
        // Without permission this returns null before any location lookup.
        if (!LocationPermissions.isGranted(holder.context)) return null
        // The location is fetched on the background pool; a null location is still passed on to
        // suggestLocation.
        val location = withContext(BackgroundDispatchers.pool, ScopeLambdaTask(holder, null, 27)) as Location?
        return holder.api.suggestLocation(location)
    }

    private suspend fun runPointerHandler(handler: PointerInputHandler): Any {
        // invoke runs with the handler's eventHandler as its receiver.
        with(handler.eventHandler) { handler.invoke() }
        return Unit
    }

    private suspend fun runDensityDelegate(delegate: DensityDelegate): Any {
        delegate.release()
        return Unit
    }

    // Never returns normally; collection runs until cancelled.
    private suspend fun collectSummaryItems(holder: ObservableHolder): Any {
        // A fresh ValueRef is made for each call and handed to the collector, so what it holds
        // lasts for one collection only.
        val latest = ValueRef()
        val events = holder.source.events
        return EventStream.collect(events, CollectorLambda(11, latest, holder))
    }

    private suspend fun collectDeferredResult(deferred: PendingResult): Any? {
        // Suspends until the deferred completes; its value, or its failure, becomes run's result.
        return deferred.await()
    }

    private suspend fun reloadScreen(reloader: ScreenReloader): Any {
        reloader.reload()
        return Unit
    }

    private suspend fun closeCameraSession(session: CameraSession): Any? {
        if (CameraLog.isLoggable(3, "CXCP")) Log.d("CXCP", "Closing $session")
        val executors = session.executors
        // The executor is touched only if its lazy is already initialized, so closing never
        // creates one just to shut it down.
        if (executors.executorLazy.isInitialized()) {
            val executor = executors.executor()
            if (executor is AutoCloseable) {
                executor.close()
            } else {
                if (executor !is ExecutorService) {
                    // An executor that is neither AutoCloseable nor an ExecutorService reaches
                    // this call and returns null, leaving the surfaces untouched.
                    ExhaustiveWhen.fail()
                    return null
                }
                // Shut the executor down and wait for it, keeping the interrupt flag if interrupted.
                if (executor !== ForkJoinPool.commonPool()) {
                    var interrupted = false
                    var terminated = executor.isTerminated
                    if (!terminated) {
                        executor.shutdown()
                        while (!terminated) {
                            try {
                                // Waits in one-day slices until termination is reported.
                                terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                // Only the first interrupt escalates to shutdownNow; later
                                // interrupts just continue waiting.
                                if (!interrupted) {
                                    executor.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        // The interrupt swallowed while waiting is restored on the current thread.
                        if (interrupted) Thread.currentThread().interrupt()
                    }
                }
            }
        }
        val surfaceManager = session.surfaceManager.value
        // Under the lock, the first caller creates the stop signal and later callers get the same
        // one with a warning, so stopping runs once.
        val stopSignal = synchronized(surfaceManager.lock) {
            var signal = surfaceManager.stopSignal
            if (signal != null) {
                if (CameraLog.isLoggable(5, "CXCP")) {
                    SentryLogcatAdapter.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                }
            } else {
                // The setup job is cancelled and the controller stopped before surfaces are
                // cleared and the signal is published.
                surfaceManager.setupJob?.cancel(null)
                surfaceManager.controller.stop()
                surfaceManager.surfaces = null
                signal = StopSignal()
                surfaceManager.stopSignal = signal
                surfaceManager.finishStop()
            }
            signal
        }
        // Awaited outside the lock, so other callers can still take the lock and get the same
        // signal.
        stopSignal.await()
        return Unit
    }

    private suspend fun buildSelectionEntries(entries: List<SelectionEntry>): Any? {
        // Each entry's source is converted in list order.
        val converted = entries.map { EntryMapper.convert(it.source()) }
        val batch = SelectionBatch(ArrayList(converted), false, BatchDefaults.options())
        return BatchRunner.run(batch)
    }

    private suspend fun cancelRegistryJobs(registry: TaskRegistry): Any {
        registry.cancelAll()
        return Unit
    }

    private suspend fun notifyActionHolder(holder: ActionHolder): Any {
        // Waits one second before checking whether the action may run.
        delay(1000L)
        synchronized(holder.lock) {
            // Bails out if already finished or still active; setting finished under the lock means
            // this path invokes the action at most once per holder.
            if (holder.finished || holder.activeCount != 0) return Unit
            holder.timer = null
            holder.finished = true
        }
        (holder.action as ActionLambda2).invoke()
        return Unit
    }
}
