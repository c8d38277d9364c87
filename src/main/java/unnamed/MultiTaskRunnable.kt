/*
 * Packs five untyped arguments and a task code into a Runnable whose routines cast first through
 * fifth to the types each one needs. Code 0 computes text intrinsics inside a nested mutable
 * snapshot. Code 1 applies system bar styles to an activity window. Code 2 reports a screen change
 * to analytics, screen params tracking and the host model. Code 3 runs a function under optional
 * tracing and reports its outcome twice. Any other code captures a view hierarchy into an
 * AtomicReference and then releases a latch. Callers must order the arguments as the chosen
 * routine casts them.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Trace
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.write
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen

/*
 * Runs one of several posted tasks; [taskType] selects which one and how the arguments are read.
 */
class MultiTaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val taskType: Int
) : Runnable {

    /**
     * Reorders the arguments so task lands in second and label in third, as runTrackedFunction
     * casts them; tracer goes to first, which that routine never reads.
     */
    constructor(
        tracer: Tracer,
        label: String,
        task: Function0<*>,
        result: StateLiveData,
        future: SettableResult
    ) : this(tracer, task, label, result, future, TASK_TYPE_TRACKED_FUNCTION)

    override fun run() {
        // Any code outside 0 to 3, negatives included, goes to the view hierarchy branch;
        // arguments in the wrong order fail here with ClassCastException.
        when (taskType) {
            TASK_TYPE_TEXT_MEASUREMENT -> runTextMeasurement()
            TASK_TYPE_WINDOW_UPDATE -> runWindowUpdate()
            TASK_TYPE_SCREEN_UPDATE -> runScreenUpdate()
            TASK_TYPE_TRACKED_FUNCTION -> runTrackedFunction()
            else -> runViewHierarchy()
        }
    }

    private fun runTextMeasurement() {
        val style = first as TextStyle
        val layoutDirection = second as LayoutDirection
        val text = third as String
        val density = fourth as Density
        val fontFamilyResolver = fifth as FontFamilyResolver
        Trace.beginSection("BackgroundTextMeasurement")
        try {
            // Throws IllegalStateException when the current snapshot is not a MutableStateSnapshot
            // or the nested call returns null.
            val snapshot = (StateSnapshots.currentSnapshot() as? MutableStateSnapshot)
                ?.takeNestedMutableSnapshot(null, null)
                ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            try {
                // makeCurrent returns the earlier snapshot, and the finally below restores it even
                // when measurement throws.
                val previousSnapshot = snapshot.makeCurrent()
                try {
                    val platformStyle = TextStyleDefaults.resolveDefaults(style, layoutDirection)
                    val intrinsics = ParagraphIntrinsics(
                        text,
                        platformStyle,
                        emptyList(),
                        emptyList(),
                        fontFamilyResolver,
                        density
                    )
                    // Both results are discarded, so the computation itself is the only effect.
                    intrinsics.minIntrinsicWidth()
                    intrinsics.maxIntrinsicWidth()
                } finally {
                    StateSnapshot.restoreCurrent(previousSnapshot)
                }
            } catch (throwable: Throwable) {
                snapshot.dispose()
                throw throwable
            }
            try {
                // Disposal sits in finally, so it runs whether or not checking the apply result
                // throws.
                snapshot.apply().check()
            } finally {
                snapshot.dispose()
            }
        } finally {
            // The outer finally closes the trace section on every path, including a failure to
            // create the snapshot.
            Trace.endSection()
        }
    }

    private fun runWindowUpdate() {
        val manager = first as EdgeToEdgeHelper
        val statusBarStyle = second as SystemBarStyle
        val navigationBarStyle = third as SystemBarStyle
        // Cast to MainUI, but only its Activity window is used.
        val context: Activity = fourth as MainUI
        val hostView = fifth as View

        val window = context.window
        // Each style's detectDarkMode gets the host view's resources, and its result is cast to
        // Boolean; the status bar flag and the navigation bar flag go to setUp separately.
        val isStatusBarDark = statusBarStyle.detectDarkMode.invoke(hostView.resources) as Boolean
        manager.setUp(
            statusBarStyle,
            navigationBarStyle,
            window,
            hostView,
            isStatusBarDark,
            navigationBarStyle.detectDarkMode.invoke(hostView.resources) as Boolean
        )
    }

    private fun runScreenUpdate() {
        val updateStackEntry = first as ScreenChangeCallback
        val screen = second as AppScreen?
        val stack = third as List<*>
        val model = fourth as MainScreenHost
        val previousScreensState = fifth as ObjectRef

        // The flag is true for a stack of zero or one entry, for example size 1 gives true and
        // size 2 gives false.
        updateStackEntry.invoke(screen, stack.size <= 1)
        // A null screen skips analytics and params, but the model and previousScreensState are
        // still updated.
        if (screen != null) {
            val analytics = ServiceLocator.analytics()
            // canonicalName is null for anonymous or local classes, and the bundle then holds null
            // for screen_class.
            val canonicalName = screen.javaClass.canonicalName
            val name = screen.screenName.value
            val firebaseAnalytics: FirebaseAnalytics = analytics.firebaseAnalytics
            val bundle = Bundle()
            bundle.putString("screen_name", name)
            bundle.putString("screen_class", canonicalName)
            firebaseAnalytics.a(bundle, "screen_view")

            val paramsHolder = ServiceLocator.screenParamsHolder()
            val screenParams = screen.params
            // Params shift only when they differ by equals, so reopening a screen with equal
            // params keeps previousParams unchanged.
            paramsHolder.lock.write {
                if (paramsHolder.currentParams != screenParams) {
                    paramsHolder.previousParams =
                        paramsHolder.currentParams
                    paramsHolder.currentParams =
                        screenParams
                }
            }
        }
        model.onScreenChanged(screen = screen)
        // The whole stack is kept in the caller's ObjectRef, replacing the earlier value.
        previousScreensState.element = stack
    }

    private fun runTrackedFunction() {
        val task = second as Function0<*>
        val label = third as String
        val result = fourth as StateLiveData
        val future = fifth as SettableResult

        // The flag is read once, so beginSection and endSection stay paired even if tracing
        // changes state during the task.
        val tracingEnabled = TraceHelper.isEnabled()
        try {
            if (tracingEnabled) {
                Trace.beginSection(TraceHelper.sectionName(label))
            }
            try {
                // On success and on failure, the same outcome goes to both result and future, and
                // the task's Throwable does not escape run.
                task.invoke()
                val data = OperationStates.SUCCESS
                result.postValue(data)
                future.set(data)
            } catch (throwable: Throwable) {
                result.postValue(FailureState(throwable))
                future.setException(throwable)
            }
        } finally {
            if (tracingEnabled) {
                Trace.endSection()
            }
        }
    }

    private fun runViewHierarchy() {
        val result = first as AtomicReference<Any?>
        val rootView = second as View
        val attachedViewRoots = third as List<Any?>
        val latch = fourth as CountDownLatch
        val logger = fifth as ILogger
        try {
            // Capacity 1, because only the single activity node is added.
            val attachedViews = ArrayList<ViewHierarchyNode>(1)
            val rootViewsNode =
                ViewHierarchy("android_view_system", attachedViews)

            val activityNode = ViewHierarchyEventProcessor.b(rootView)
            attachedViews.add(activityNode)
            ViewHierarchyEventProcessor.a(rootView, activityNode, attachedViewRoots)

            // The result is set before countDown, so a thread released by the latch can read the
            // hierarchy.
            result.set(rootViewsNode)

            latch.countDown()
        } catch (e: Throwable) {
            logger.log(
                SentryLevel.ERROR,
                "Failed to process view hierarchy.",
                e
            )
        }
    }


    /**
     * Named codes for four of the routines; no constant names the view hierarchy branch.
     */
    companion object {
        const val TASK_TYPE_TEXT_MEASUREMENT = 0
        const val TASK_TYPE_WINDOW_UPDATE = 1
        const val TASK_TYPE_SCREEN_UPDATE = 2
        const val TASK_TYPE_TRACKED_FUNCTION = 3
    }
}
