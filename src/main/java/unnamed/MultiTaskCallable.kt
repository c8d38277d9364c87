/*
 * Runs one of several unrelated jobs picked by kind, with target and argument cast to whatever
 * that job expects, so a mismatched pair throws ClassCastException. Kind 0 starts the messaging
 * service for an intent and returns a status code. Kind 1 loads a Lottie composition from assets.
 * Kind 2 applies a finished worker's outcome to stored work state and returns whether the work
 * must be rescheduled. Kinds 3 to 7 serialize a Sentry object to bytes, and kind 8 delegates to a
 * Sentry Android helper. Any other kind compresses a screenshot bitmap to PNG bytes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SentryLogcatAdapter
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.ArrayDeque
import java.util.concurrent.Callable

class MultiTaskCallable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Result codes: -1 when a component was started, 404 when none was found, 401 on
                // SecurityException, and 402 on IllegalStateException.
                var resultCode: Int
                val context = target as Context
                val intent0 = argument as Intent
                val starter = ServiceStarter.instance()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                @Suppress("UNCHECKED_CAST")
                (starter.pendingIntents as ArrayDeque<Intent>).offer(intent0)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                intent.setPackage(context.packageName)
                // Resolution runs under the starter's lock. Only a successful result is stored in
                // starter.serviceName, so a failed lookup is tried again on the next call.
                val serviceName: String? = synchronized(starter) {
                    val cachedName = starter.serviceName as String?
                    if (cachedName != null) {
                        cachedName
                    } else {
                        val resolveInfo = context.packageManager.resolveService(intent, 0)
                        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                            SentryLogcatAdapter.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement")
                            null
                        } else {
                            val si = resolveInfo.serviceInfo
                            // A service from another package, or one without a name, is rejected,
                            // and the intent stays limited to action and package.
                            if (!context.packageName.equals(si!!.packageName) || si.name == null) {
                                SentryLogcatAdapter.e(
                                    "FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: " +
                                        si.packageName +
                                        "/" +
                                        si.name)
                                null
                            } else {
                                starter.serviceName =
                                    if (si.name.startsWith(".")) {
                                        context.packageName + si.name
                                    } else {
                                        si.name
                                    }
                                starter.serviceName as String?
                            }
                        }
                    }
                }

                // With no resolved name, the class name is not set and the intent is matched by
                // action and package only.
                serviceName?.let {
                    // Explicitly limit the intent service lookup range to a specific class.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: $it")
                    }
                    intent.setClassName(context.packageName, it)
                }
                try {
                    val componentName =
                        if (starter.hasWakeLockPermission(context))
                            ServiceLauncher.startWithWakeLock(context, intent)
                        else {
                            val started = context.startService(intent)
                            Log.d(
                                "FirebaseMessaging",
                                "Missing wake lock permission, service start may be delayed")
                            started
                        }
                    if (componentName == null) {
                        SentryLogcatAdapter.e(
                            "FirebaseMessaging",
                            "Error while delivering the message: ServiceIntent not found.")
                        resultCode = 404
                    } else {
                        resultCode = -1
                    }
                } catch (e: SecurityException) {
                    SentryLogcatAdapter.e(
                        "FirebaseMessaging",
                        "Error while delivering the message to the serviceIntent",
                        e)
                    resultCode = 401
                } catch (e: IllegalStateException) {
                    SentryLogcatAdapter.e("FirebaseMessaging", "Failed to start service while in background: $e")
                    resultCode = 402
                }
                return resultCode
            }

            1 -> {
                var map: CompositionTask? = null
                run {
                    val view = target as LottieAnimationView
                    val cacheKey = argument as String
                    // The third loadAsset argument depends on view.m: it is "asset_" plus the name
                    // when true, for example "asset_anim.json" for "anim.json", and null
                    // otherwise.
                    if (view.m) {
                        val context = view.context
                        map = LottieCompositionLoader.loadAsset(context, cacheKey, "asset_$cacheKey")
                    } else {
                        map = LottieCompositionLoader.loadAsset(view.context, cacheKey, null)
                    }
                    return map
                }
            }

            2 -> {
                // Becomes the returned Boolean: true only on the branches that reschedule or
                // re-enqueue the work.
                var reschedule = false
                val worker = target as WorkerOutcome
                val localRunContext = argument as RunContext
                val workSpec = localRunContext.workDescription
                val id = localRunContext.workSpecId
                val workSpecDao = localRunContext.workSpecDao
                val stopper = localRunContext.spec
                when (worker) {
                    is SuccessOutcome -> {
                        val result: Payload? = worker.result
                        val state = workSpecDao.getState(id)
                        val preferenceUtils = localRunContext.workDatabase.preferenceUtils()
                        RoomTransactions.perform(preferenceUtils.database, false, true, KeyedStatement(id, 11))
                        if (state != null) {
                            // Only a RUNNING spec has its result applied. Another unfinished state
                            // is rescheduled with -256, and a finished or null state is left
                            // untouched and returns false.
                            if (state == WorkState.RUNNING) {
                                if (result is SuccessResult) {
                                    WorkLogger.get()
                                        .info(LogTags.TAG, "Worker result SUCCESS for $workSpec")

                                    // Periodic work is reset for its next run instead of being
                                    // marked SUCCEEDED, so its dependents are not released on this
                                    // path.
                                    if (stopper.isPeriodic()) {
                                        localRunContext.resetPeriodic()
                                    } else {
                                        workSpecDao.setState(
                                            WorkState.SUCCEEDED,
                                            id
                                        )
                                        val outputData = result.outputData
                                        RoomTransactions.perform(
                                            workSpecDao.database,
                                            false,
                                            true,
                                            IndexedStatement(18, outputData, id)
                                        )

                                        // Update dependency state
                                        val currentTimeMillis = System.currentTimeMillis()
                                        val dependencyDao = localRunContext.dependencyDao
                                        @Suppress("UNCHECKED_CAST")
                                        for (prerequisiteId in dependencyDao.getDependents(id) as List<String>) {
                                            if (workSpecDao.getState(prerequisiteId) === WorkState.BLOCKED &&
                                                RoomTransactions.perform(
                                                    dependencyDao.database,
                                                    true,
                                                    false,
                                                    KeyedStatement(prerequisiteId, 4)
                                                ) as Boolean
                                            ) {
                                                WorkLogger.get()
                                                    .info(
                                                        LogTags.TAG,
                                                        "Setting status to enqueued for $prerequisiteId")
                                                workSpecDao.setState(
                                                    WorkState.ENQUEUED,
                                                    prerequisiteId
                                                )
                                                workSpecDao.setLastEnqueueTime(
                                                    currentTimeMillis,
                                                    prerequisiteId
                                                )
                                            }
                                        }
                                    }
                                } else if (result is RetryResult) {
                                    WorkLogger.get()
                                        .info(LogTags.TAG, "Worker result RETRY for $workSpec")
                                    // A RETRY result reschedules with -256 and returns true,
                                    // without touching dependents.
                                    localRunContext.reschedule(-256)
                                    reschedule = true
                                } else {
                                    WorkLogger.get()
                                        .info(LogTags.TAG, "Worker result FAILURE for $workSpec")
                                    if (stopper.isPeriodic()) {
                                        localRunContext.resetPeriodic()
                                    } else {
                                        // A null result is replaced by a new FailureResult on this
                                        // path; the FailureOutcome branch below passes its result
                                        // unchanged, even when it is null.
                                        localRunContext.setFailed(
                                            result ?: FailureResult()
                                        )
                                    }
                                }
                            } else if (!state.isFinished()) {
                                localRunContext.reschedule(-512)
                                reschedule = true
                            }
                        }
                    }
                    is FailureOutcome -> {
                        val result: Payload? = worker.result
                        WorkLogger.get().info(LogTags.TAG, "Worker result FAILURE for $workSpec")
                        if (stopper.isPeriodic()) {
                            localRunContext.resetPeriodic()
                        } else {
                            localRunContext.setFailed(result)
                        }
                    }
                    is InterruptedOutcome -> {
                        val backoffDelay = worker.stopReason
                        // Comparing with true makes a null interrupted flag count as not
                        // interrupted.
                        if (stopper.interrupted == true) {
                            WorkLogger.get()
                                .debug(
                                    LogTags.TAG,
                                    "Worker " + stopper.workerClassName + " was interrupted. Backing off.")
                            // The worker's stopReason is passed on as the reschedule argument.
                            localRunContext.reschedule(backoffDelay)
                            reschedule = true
                        } else {
                            val state = workSpecDao.getState(id)
                            // Finished or unknown work is only logged, and false is returned.
                            if (state == null || state.isFinished()) {
                                WorkLogger.get()
                                    .debug(
                                        LogTags.TAG,
                                        "Status for $id is $state ; not doing any work"
                                    )
                            } else {
                                WorkLogger.get()
                                    .debug(
                                        LogTags.TAG,
                                        "Status for $id is $state" +
                                            "; not doing any work and rescheduling for later execution")
                                // Unfinished work is put back to ENQUEUED, with the stop reason
                                // stored and scheduleRequestedAt written as -1, then true is
                                // returned.
                                workSpecDao.setState(
                                    WorkState.ENQUEUED,
                                    id
                                )
                                workSpecDao.setStopReason(
                                    backoffDelay,
                                    id
                                )
                                workSpecDao.setScheduleRequestedAt(
                                    -1L,
                                    id
                                )
                                reschedule = true
                            }
                        }
                    }
                    else -> {
                        // Any other outcome type returns null instead of a Boolean, so callers
                        // must not assume kind 2 always yields one.
                        WhenBranches.noMatch()
                        return null
                    }
                }
                return reschedule
            }

            3 -> {
                // Kinds 3 to 7 differ only in the type argument is cast to. Each writes the entity
                // through serializer.a into a buffered writer over an in-memory stream, using the
                // charset from io.sentry.f5.d, and returns the stream's bytes.
                var bytes: ByteArray? = null
                run {
                    val serializer = target as io.sentry.l1
                    val entity = argument as io.sentry.x5
                    ByteArrayOutputStream().use { stream ->
                        BufferedWriter(OutputStreamWriter(stream, io.sentry.f5.d)).use { writer ->
                            serializer.a(writer, entity)
                            bytes = stream.toByteArray()
                        }
                    }
                    return bytes
                }
            }

            4 -> {
                // Same steps as kind 3, with argument cast to io.sentry.v4.
                var bytes: ByteArray? = null
                run {
                    val serializer = target as io.sentry.l1
                    val entity = argument as io.sentry.v4
                    ByteArrayOutputStream().use { stream ->
                        BufferedWriter(OutputStreamWriter(stream, io.sentry.f5.d)).use { writer ->
                            serializer.a(writer, entity)
                            bytes = stream.toByteArray()
                        }
                    }
                    return bytes
                }
            }

            5 -> {
                // Same steps as kind 3, with argument cast to io.sentry.clientreport.b.
                var bytes: ByteArray? = null
                run {
                    val serializer = target as io.sentry.l1
                    val entity = argument as io.sentry.clientreport.b
                    ByteArrayOutputStream().use { stream ->
                        BufferedWriter(OutputStreamWriter(stream, io.sentry.f5.d)).use { writer ->
                            serializer.a(writer, entity)
                            bytes = stream.toByteArray()
                        }
                    }
                    return bytes
                }
            }

            6 -> {
                // Same steps as kind 3, with argument cast to io.sentry.b7.
                var bytes: ByteArray? = null
                run {
                    val serializer = target as io.sentry.l1
                    val entity = argument as io.sentry.b7
                    ByteArrayOutputStream().use { stream ->
                        BufferedWriter(OutputStreamWriter(stream, io.sentry.f5.d)).use { writer ->
                            serializer.a(writer, entity)
                            bytes = stream.toByteArray()
                        }
                    }
                    return bytes
                }
            }

            7 -> {
                // Same steps as kind 3, with argument cast to io.sentry.t5.
                var bytes: ByteArray? = null
                run {
                    val serializer = target as io.sentry.l1
                    val entity = argument as io.sentry.t5
                    ByteArrayOutputStream().use { stream ->
                        BufferedWriter(OutputStreamWriter(stream, io.sentry.f5.d)).use { writer ->
                            serializer.a(writer, entity)
                            bytes = stream.toByteArray()
                        }
                    }
                    return bytes
                }
            }

            8 -> {
                val providerRef = target as io.sentry.android.core.l0
                val opts = argument as SentryAndroidOptions
                // Returns whatever n0.c produces from the reference's a_4 field and the options;
                // no conversion happens here.
                return io.sentry.android.core.n0.c(providerRef.a_4, opts)
            }

            else -> {
                var byteArray: ByteArray? = null
                run {
                    val processor = target as ScreenshotEventProcessor
                    val bitmap = argument as Bitmap
                    val logger = processor.a_4.logger
                    // A bitmap that is already recycled yields null without any compression.
                    if (bitmap.isRecycled) {
                        return byteArray
                    }
                    try {
                        ByteArrayOutputStream().use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
                            bitmap.recycle()
                            // Empty output is logged at debug level, and null is returned instead
                            // of an empty array.
                            if (stream.size() > 0) {
                                byteArray = stream.toByteArray()
                            } else {
                                logger.f(
                                    io.sentry.SentryLevel.DEBUG,
                                    "Screenshot is 0 bytes, not attaching the image.")
                            }
                        }
                    } catch (e: Throwable) {
                        // Any Throwable from compressing or recycling is logged at error level and
                        // leads to a null result.
                        logger.e(io.sentry.SentryLevel.ERROR, "Compressing bitmap failed.", e)
                    }
                    return byteArray
                }
            }
        }
    }
}
