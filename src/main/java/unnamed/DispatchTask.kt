/*
 * Runs one of many unrelated small jobs, picked by kind, on three untyped arguments stored at
 * construction. Values 0 to 28 each have their own branch in run, and any other value falls to the
 * last branch. Each branch casts the slots to the types it expects, so a wrong pairing of kind and
 * arguments only fails when run executes. Kind 21 calls enqueueWork, which registers a runner and
 * schedules a kind 18 DispatchTask to clean up after that work finishes. Both steps share
 * processor.lock, runners and workTokens. Kind 1 shares AudioTrackReleaser's pending counter and
 * executor with other releases.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Handler
import android.util.Size
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase

import com.appsflyer.internal.AFf1dSDK
import com.appsflyer.internal.AFh1zSDK
import com.appsflyer.internal.AFi1lSDK
import com.appsflyer.internal.AFi1sSDK

import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.idsync.impl.G
import io.appmetrica.analytics.idsync.impl.J
import io.appmetrica.analytics.impl.O0
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

// Several small tasks share this Runnable; kind selects which one runs on the three stored arguments.
class DispatchTask(first: Any?, second: Any?, third: Any?, kind: Int) : Runnable {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    val kind: Int
    /**
     * Untyped slots whose meaning depends on kind; a mismatch surfaces as ClassCastException
     * inside run, not at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    init {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Each branch returns right after its work, so exactly one branch runs per call.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // An error wins over results: when first is non-null only onError is called,
                // otherwise onResult receives the list, which may itself be null.
                val localError = first as Throwable?
                val listener = second as MutationResultListener
                val mutations = third as List<*>?
                if (localError != null) {
                    listener.callback.onError(localError)
                } else {
                    listener.callback.onResult(mutations)
                }
                return
            }
            1 -> {
                val audioTrack = first as AudioTrack
                val infinitePlayHandler = second as Handler
                val cleanup = third as AudioReleaseListener?
                try {
                    // The finally block below runs even if flush or release throws, so the counter
                    // is always decremented.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Cleanup is posted only while the handler's thread is alive, since a handler
                    // whose looper thread has ended cannot run it.
                    if (infinitePlayHandler.getLooper().getThread().isAlive()) {
                        infinitePlayHandler.post(MultiTaskRunnable2(cleanup, 16))
                    }
                    // The counter is shared by all pending releases under AudioTrackReleaser.lock.
                    // With two pending, the first finisher takes it from 2 to 1 and keeps the
                    // executor; the second takes it to 0, shuts the executor down and clears the
                    // field.
                    synchronized(AudioTrackReleaser.lock) {
                        if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                            AudioTrackReleaser.releaseExecutor!!.shutdown()
                            AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
                return
            }
            2 -> {
                // The provider is passed through Platform.wrap before the request is dispatched
                // with the optional callback.
                val batchEventSource = first as EventDispatcher
                val requestInfoProvider = second as RequestInfoProvider?
                val callback = third as RequestCallback?
                batchEventSource.dispatchRequest(Platform.wrap(requestInfoProvider), callback)
                return
            }
            3 -> {
                // Same as kind 2, but dispatches a response with a response callback.
                val batchEventSource = first as EventDispatcher
                val requestInfoProvider = second as RequestInfoProvider?
                val callback = third as ResponseCallback?
                batchEventSource.dispatchResponse(Platform.wrap(requestInfoProvider), callback)
                return
            }
            4 -> {
                val interceptors = first as ArrayList<*>
                val context = second as RegistrationContext?
                val id = third as String?
                try {
                    // Linear search for the first interceptor whose key equals id. Every element
                    // must be a KeyedRegistration, or the cast throws.
                    var match: Any? = null
                    for (interceptor in interceptors) {
                        if ((interceptor as KeyedRegistration).key() == id) {
                            match = interceptor
                            break
                        }
                    }
                    // No match, or a match without an observer, ends quietly; only a found
                    // observer receives the context.
                    val registration: Registration? = match as KeyedRegistration?
                    if (registration != null) {
                        val observer = registration.observer()
                        if (observer != null) {
                            observer.accept(context)
                            return
                        }
                    }
                    return
                } catch (iae: IllegalArgumentException) {
                }
                // Reached only after the catch above swallows an IllegalArgumentException from
                // matching or notifying, so run still returns normally.
                return
            }
            5 -> {
                val workDatabase = first as WorkDatabase
                val workSpecId = second as String
                val callback = third as WorkManagerHandle?
                val dao = workDatabase.w()
                // Runs the QueryBlock for workSpecId as a blocking database call, then cancels
                // each returned String through WorkCanceller with the same callback, in the order
                // returned.
                for (ws in DatabaseUtils.performBlocking(dao.database, true, false, QueryBlock(workSpecId, 14)) as List<String>) {
                    WorkCanceller.cancelWork(callback, ws)
                }
                return
            }
            6 -> {
                val frameLayout = first as ViewGroup
                val child = second as View?
                val exit = third as androidx.fragment.app.c
                // The view transition on child is ended before exit is passed to exit.c.a.c.
                frameLayout.endViewTransition(child)
                exit.c.a.c(exit)
                return
            }
            7 -> {
                val inState = first as androidx.fragment.app.f0
                val outState = second as androidx.fragment.app.f0
                val transitionInfo = third as androidx.fragment.app.g
                val inFragment: Fragment = inState.c
                val outFragment: Fragment = outState.c
                val isPop = transitionInfo.o
                val transitionImpl = FragmentTransitions.platformImpl
                // On a pop the outgoing fragment's enter transition callback is read; otherwise
                // the incoming fragment's is read.
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
                return
            }
            8 -> {
                val animation = first as OptionsApplier
                val onTransitionFinished = second as Runnable
                val onTransitionCancelled = third as Runnable
                // Exactly one of the two runnables runs, chosen by isActive at the moment this
                // task executes.
                if (animation.isActive) {
                    onTransitionFinished.run()
                } else {
                    onTransitionCancelled.run()
                }
                return
            }
            9 -> {
                val darkMode = first as OptionsApplier
                val params = second as CaptureOptions?
                val emptyMap = Collections.EMPTY_MAP
                val tcs = third as FutureCompleter
                try {
                    // A RuntimeException fails the future instead of propagating. Any other
                    // Throwable escapes run and leaves tcs uncompleted.
                    darkMode.target.applyOptions(params)
                    tcs.set(null)
                } catch (e: RuntimeException) {
                    tcs.setException(e)
                }
                return
            }
            10 -> {
                val prefab = first as OptionsSession
                val params = second as CaptureOptions?
                val emptyMap = Collections.EMPTY_MAP
                val tcs = third as FutureCompleter
                try {
                    // Same completion rule as kind 9, applied to the session's target.
                    prefab.target.applyOptions(params)
                    tcs.set(null)
                } catch (e: RuntimeException) {
                    tcs.setException(e)
                }
                return
            }
            11 -> {
                val prefab = first as OptionsSession
                val onTransitionFinished = second as Runnable
                val onTransitionCancelled = third as Runnable
                // Same choice as kind 8, driven by the session's isActive flag.
                if (prefab.isActive) {
                    onTransitionFinished.run()
                } else {
                    onTransitionCancelled.run()
                }
                return
            }
            12 -> {
                val config = first as EmojiLoaderConfig
                val listener = second as EmojiLoadCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config is turned into a RuntimeException, so it takes the same
                    // failure path as any other Throwable below.
                    val providerInfo: ProviderInfo? = EmojiFontHelper.loadEmojiFontConfig(config.context)
                    if (providerInfo == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = providerInfo.privateKey as MetadataLoader as FontMetadataLoader
                    // The executor is installed on the loader under the loader's own lock, and
                    // this happens before load is called.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (providerInfo.privateKey as MetadataLoader).load(EmojiLoadCallbackWrapper(listener, executor))
                } catch (t: Throwable) {
                    // Any failure is reported to the listener and shuts the executor down. On
                    // success the executor keeps running, because it is handed on inside
                    // EmojiLoadCallbackWrapper.
                    listener.onFailed(t)
                    executor.shutdown()
                }
                return
            }
            13 -> {
                val service = first as IntentHandlerService
                val intent = second as Intent?
                val cont = third as ResultCompletion
                try {
                    // The finally block completes cont with null even when handleIntent throws;
                    // the exception still leaves run afterwards.
                    service.handleIntent(intent)
                } finally {
                    cont.setResult(null)
                }
                return
            }
            14 -> {
                val lifecycleEventObserver = first as FragmentActionScheduler
                val targetFragment = second as Fragment
                val block = third as () -> Any?
                if (targetFragment.getLifecycle().currentState().compareTo(LifecycleState.RESUMED) >= 0) {
                    block.invoke()
                }
                return
            }
            15 -> {
                val categoryInitializer = first as CategoryInitializer
                val savedStateRegistryOwner = second as StateRegistryOwner
                val controller = third as GraphNode?
                val api = categoryInitializer.stateApi
                val list = savedStateRegistryOwner.entries()
                val deps = api.dependencyGraph
                val source = api.stateSource
                // nodes is replaced by a copy of the owner's entries. Head and tail change only
                // when that list is non-empty, and in that case controller must be non-null or the
                // !! throws.
                deps.nodes = NodeList.copyOf(list)
                if (!list.isEmpty()) {
                    deps.headNode = list.get(0) as GraphNode
                    deps.tailNode = controller!!
                }
                // currentNode is computed only when it is unset, so an existing position survives
                // the node list change.
                if (deps.currentNode as GraphNode? == null) {
                    deps.currentNode = DependencyGraph.findCurrentNode(
                        source,
                        deps.nodes as NodeList,
                        deps.headNode as GraphNode?,
                        deps.period as GraphPeriod
                    )
                }
                // Refresh runs on every call with the source's current state, whether or not
                // currentNode was just found.
                deps.refresh((source as BaseStateSource).currentState())
                return
            }
            16 -> {
                // Kinds 16, 17, 22 to 26 and 28 only cast the three slots and pass them, in the
                // same order, to a single static call.
                O0.a(first as O0, second as PluginErrorDetails, third as String)
                return
            }
            17 -> {
                SurfaceAttacher.attach(first as SurfaceAttacher, second as SurfaceView, third as SurfaceAttachListener)
                return
            }
            18 -> {
                val processor = first as WorkProcessor
                val workFuture = second as ListenableFutureWrapper
                val runner = third as WorkerRunner
                var needsReschedule = true
                try {
                    // needsReschedule stays true when get is interrupted or the work threw, so a
                    // failed run is reported as needing reschedule.
                    needsReschedule = workFuture.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // This shares processor.lock with enqueueWork, so cleanup cannot interleave with
                // runner registration.
                synchronized(processor.lock) {
                    val id = WorkSpecIds.generationalId(runner.workSpec)
                    val workSpecId = id.workSpecId
                    // Identity check: a newer runner registered for the same id is left in place,
                    // and only this runner is removed.
                    if (processor.getRunner(workSpecId) === runner) {
                        processor.cleanUpRunner(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule
                    )
                    // Listeners are notified while the lock is still held, each receiving the
                    // generational id and the reschedule flag.
                    for (executionListener in processor.outerListeners as ArrayList<ExecutionListener>) {
                        executionListener.onExecuted(id, needsReschedule)
                    }
                }
                return
            }
            19 -> {
                // Passes the possibly null context and entry on to visit.
                val fieldPath = first as EntryVisitor
                val key = second as VisitContext?
                val value = third as Map.Entry<*, *>?
                fieldPath.visit(key, value)
                return
            }
            20 -> {
                val sender = first as SurfaceViewPreview
                val forwarder = second as SurfaceRequestInfo
                val requester = third as ResolverTask?
                val implementation = sender.requestHandler
                // The current surface is closed before either branch, so neither path keeps the
                // old one.
                implementation.closeSurface()
                // A pending invalidation consumes this request. The flag is cleared, the request
                // is marked invalid and its result completes with null, so the next request goes
                // through the else branch.
                if (implementation.needsInvalidate) {
                    implementation.needsInvalidate = false
                    forwarder.markInvalid()
                    forwarder.resultCompleter.set(null)
                } else {
                    // Otherwise the request, listener and target size are stored, and
                    // wasSurfaceProvided is reset before tryToComplete checks them.
                    implementation.surfaceRequest = forwarder
                    implementation.surfaceListener = requester
                    val surfaceSize: Size = forwarder.resolution
                    implementation.targetSize = surfaceSize
                    implementation.wasSurfaceProvided = false
                    // If completion can't happen yet, the holder is asked for a surface of exactly
                    // the requested resolution, for example 1280 by 720, and completion waits for
                    // that new surface.
                    if (!implementation.tryToComplete()) {
                        CameraLogger.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        implementation.owner.surfaceView.getHolder().setFixedSize(surfaceSize.getWidth(), surfaceSize.getHeight())
                    }
                }
                return
            }
            21 -> {
                // Kind 21 reads its slots as a start request, a token and optional extras.
                enqueueWork()
                return
            }
            22 -> {
                AFf1dSDK.a(first as AFf1dSDK, second as AFh1zSDK, third as Context)
                return
            }
            23 -> {
                AFi1lSDK.b(first as AFi1lSDK, second as AFi1sSDK, third as Runnable)
                return
            }
            24 -> {
                AFi1lSDK.f(first as AFi1lSDK, second as ExecutorService, third as Runnable)
                return
            }
            25 -> {
                io.appmetrica.analytics.impl.e0.a(
                    first as io.appmetrica.analytics.impl.e0,
                    second as Context,
                    third as AppMetricaLibraryAdapterConfig
                )
                return
            }
            26 -> {
                com.vk.id.captcha.web.g.b(
                    first as WebResourceRequest,
                    second as com.vk.id.captcha.web.g,
                    third as WebResourceResponse?
                )
                return
            }
            27 -> {
                // Without a passed trace context, one is built from two fields of scope.s with
                // "default" and null, and its i field is set to "auto". Either way the result is
                // written with the options to trace.json under .scope-cache.
                val options = (first as io.sentry.cache.g).a
                val existingContext = second as io.sentry.d7?
                val scope = third as io.sentry.f4
                if (existingContext == null) {
                    val propagation = scope.s
                    val created = io.sentry.d7(
                        propagation.b as io.sentry.protocol.w,
                        propagation.c as io.sentry.f7,
                        "default",
                        null
                    )
                    created.i = "auto"
                    io.sentry.cache.a.d(options, created, ".scope-cache", "trace.json")
                } else {
                    io.sentry.cache.a.d(options, existingContext, ".scope-cache", "trace.json")
                }
                return
            }
            28 -> {
                io.appmetrica.analytics.idsync.impl.q.a(
                    first as J,
                    second as io.appmetrica.analytics.idsync.impl.q,
                    third as G
                )
                return
            }
            else -> {
                // Every kind outside 0 to 28, including negative values, lands here and calls w1.b
                // with the context and config.
                val w1 = first as io.appmetrica.analytics.impl.w1
                val context = second as Context
                val appMetricaConfig = third as AppMetricaConfig
                w1.b(context, appMetricaConfig)
                return
            }
        }
    }

    /**
     * Fixes kind to 9, so run applies the options through the applier's target.
     */
    constructor(b: OptionsApplier, c: CaptureOptions, td: FutureCompleter) : this(b, c, td, 9) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Fixes kind to 10, so run applies the options through the session's target.
     */
    constructor(b: OptionsSession, c: CaptureOptions, td: FutureCompleter) : this(b, c, td, 10) {
        val map = Collections.EMPTY_MAP
    }

    // Starts the work for the token unless it is already running or its generation is outdated.
    private fun enqueueWork() {
        // The slots are read as request, token and optional extras; the processor comes from the
        // request.
        val request = first as StartWorkRequest
        val token = second as WorkToken
        val runtimeExtras = third as RuntimeExtras?
        val processor = request.processor as WorkProcessor
        val id = token.workId
        val workSpecId = id.workSpecId
        val tags = ArrayList<String>()
        val database = processor.workDatabase
        // The WorkSpec is read inside one database transaction. The same tags list goes into the
        // lookup and later into the runner builder.
        val lookup = WorkSpecLookup(processor, tags, workSpecId, 2)
        val workSpec = database.runInTransaction(TransactionCallable(lookup, 12)) as WorkSpecEntry?
        if (workSpec == null) {
            // A missing spec is logged and reported through runOnExecuted without starting any
            // work.
            WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id $id")
            processor.runOnExecuted(id)
            return
        }
        synchronized(processor.lock) {
            // JVM monitors are reentrant, so taking processor.lock again inside the outer block
            // cannot deadlock.
            val isEnqueued = synchronized(processor.lock) {
                processor.getRunner(workSpecId) != null
            }
            if (isEnqueued) {
                val runningTokens = processor.workTokens.get(workSpecId) as MutableSet<WorkToken>
                // Only the first running token's generation is compared. A running set of
                // generation 1 and a new token of generation 2 calls runOnExecuted, while a
                // matching generation just joins the running set.
                if (runningTokens.iterator().next().workId.generation == id.generation) {
                    runningTokens.add(token)
                    WorkLogger.get().debug(WorkProcessor.TAG, "Work $id is already enqueued for processing")
                } else {
                    processor.runOnExecuted(id)
                }
                return
            }
            // A token whose generation differs from the stored spec is refused the same way,
            // through runOnExecuted.
            if (workSpec.generation != id.generation) {
                processor.runOnExecuted(id)
                return
            }
            val builder = WorkerRunnerBuilder(
                processor.appContext,
                processor.configuration,
                processor.taskExecutor,
                processor,
                processor.workDatabase,
                workSpec,
                tags
            )
            // Extras replace the builder's value only when they are given.
            if (runtimeExtras != null) {
                builder.runtimeExtras = runtimeExtras
            }
            val runner = WorkerRunner(builder)
            // The runner launches with DEFAULT start in the task executor's dispatcher plus a new
            // job, and FutureAdapters wraps the launch as a future.
            val context = runner.taskExecutor.dispatcher.plus(JobFactory.create())
            val block = WorkerLaunchBlock(runner, null, 1)
            val start = LaunchMode.DEFAULT
            val future = FutureAdapters.create(ResolverTask(context, start, block, 7))
            // Kind 18 runs on the serial executor when the future finishes. It takes
            // processor.lock, so even an instant completion cannot look up the runner before the
            // puts below finish.
            val onFinished = DispatchTask(processor, future, runner, 18)
            future.delegate.addListener(onFinished, processor.taskExecutor.serialExecutor)
            // The runner and a fresh one-token set are registered together under the lock, so
            // later calls for this id find both.
            processor.runners.put(workSpecId, runner)
            val tokens = HashSet<WorkToken>()
            tokens.add(token)
            processor.workTokens.put(workSpecId, tokens)
        }
        // Logged after the lock has been released.
        WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.getSimpleName() + ": processing " + id)
    }

    /**
     * Passes i through as kind, with the dispatcher, provider and listener filling the three
     * slots.
     */
    constructor(b: EventDispatcher, platform: Platform, c: RequestInfoProvider, listener: Any?, i: Int) : this(b, c, listener, i)
}
