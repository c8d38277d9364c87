/*
 * Runs one of many small jobs, chosen by an integer kind fixed at construction, against a single
 * untyped target that each branch casts to the type it needs. Branches range from expanding a
 * bottom sheet, setting a map focus rectangle and recreating an activity to stepping every
 * registered spring animation by one frame, counting down a pending counter and flagging a player
 * for reset. Kinds with no case of their own, including those the inline comments mark, fall
 * through to the watchdog branch at the end.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob;

import io.appmetrica.analytics.impl.B0;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Set;

import kotlin.Unit;
import kotlin.text.Regex;

import ru.talvira.app.logic.navigation.NavigationHelper$BottomSheet;
import ru.talvira.app.screens.pharmacies.AMapScreen;
import ru.talvira.app.screens.pharmacies.AMapV2Screen;

public final class MultiTaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run; a target whose type does not match that branch's cast throws
     * ClassCastException when run.
     */
    public final int kind;
    public final Object target;

    public MultiTaskRunnable2(Object obj, int i) {
        kind = i;
        target = obj;
    }

    /**
     * Fixes the kind at 23 and keeps the set as the target.
     */
    public MultiTaskRunnable2(ChangeTracker tracker, Set set) {
        this.kind = 23;
        this.target = set;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The nested task's own kind picks between an AMapScreen, expanded only once its
                // sheet content exists, and a navigation bottom sheet; state 3 is
                // BottomSheetBehavior's expanded state.
                ExpandSheetTask task = (ExpandSheetTask) target;
                Comparator comparator = AMapScreen.defaultComparator;
                switch (task.kind) {
                    case 0: {
                        AMapScreen screen = (AMapScreen) task.target;
                        if (screen.bottomSheetContent != null) {
                            BottomSheetBehavior behavior = screen.bottomSheetBehavior;
                            if (behavior != null) {
                                behavior.setState(3);
                            }
                        }
                        break;
                    }
                    default: {
                        BottomSheetBehavior behavior = ((NavigationHelper$BottomSheet) task.target).getBehavior();
                        if (behavior != null) {
                            behavior.setState(3);
                        }
                        break;
                    }
                }
                return;
            }
            case 1: {
                EditText field = (EditText) target;
                Comparator comparator = AMapScreen.defaultComparator;
                // Places the cursor after the last character; for empty text the selection goes to
                // index 0.
                field.setSelection(field.getText().length());
                return;
            }
            case 2: {
                // Keeps the map's focus area between the top panel and the bottom panel.
                MapOverlayController controller = (MapOverlayController) target;
                MapView mapView = controller.mapView;
                // Example: a 1000 px map under a 300 px bottom panel leaves 700 px of usable
                // height.
                int available = mapView.getHeight() - controller.bottomPanel.getHeight();
                View view = controller.topPanel;
                int height = view.getHeight();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams params;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    params = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    params = null;
                }
                // The top edge sits below the top panel plus its top margin, with zero margin when
                // the params are not margin params; a 100 px panel with a 20 px margin gives a top
                // of 120.
                int top = height + (params != null ? params.topMargin : 0);
                int minBottom = top + 10;
                // Bottom never goes below top + 10, so with top 120 an available height of 50
                // still yields bottom 130 and a rectangle at least 10 px tall.
                int bottom = available < minBottom ? minBottom : available;
                int width = controller.rootView.getWidth();
                Regex regex = TextPatterns.defaultPattern;
                // The rectangle spans the full root width horizontally, from 0 to that width.
                mapView.getMapWindow().setFocusRect(new ScreenRect(new ScreenPoint(0.0F, top), new ScreenPoint(width, bottom)));
                return;
            }
            // Reading the lazy value creates the products block on first use, then refreshes it.
            case 3:
                ((ProductsBlockView) ((AMapV2Screen) target).productsBlockLazy.getValue()).refresh();
                return;
            // case 4: the product details pull-to-refresh lives in screens/product/AProductDetailsScreen.refreshContent.
            case 5:
                ((DeferredAction) target).perform();
                return;
            case 6: {
                Activity activity = (Activity) target;
                // A finishing activity is left untouched.
                if (!activity.isFinishing()) {
                    Handler mainHandler = ActivityRecreateHelper.mainHandler;
                    Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate is called directly; on older levels a
                    // reflective path is tried first.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // API 26/27 need the relaunch method; every level needs one of the stop methods
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (ActivityRecreateHelper.performStopMethod != null
                                        || ActivityRecreateHelper.legacyPerformStopMethod != null)) {
                            try {
                                // The token and the activity thread come from reflected fields; if
                                // either is null, control falls through to the plain recreate at
                                // the end.
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateWatcher watcher = new RecreateWatcher(activity);
                                        // The watcher is registered, and a task carrying it and
                                        // the token is queued on the main handler, before the
                                        // relaunch or recreate begins.
                                        application.registerActivityLifecycleCallbacks(watcher);
                                        mainHandler.post(new AnimationStartTask(2, watcher, token));
                                        boolean useRelaunchMethod = sdk == 26 || sdk == 27;

                                        try {
                                            if (useRelaunchMethod) {
                                                // The nine arguments pass the token, nulls, 0 and
                                                // false flags to the relaunch method, invoked on the
                                                // activity thread.
                                                Object[] args = new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                                relaunchMethod.invoke(activityThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The follow-up task with the application and watcher
                                            // is queued even when the relaunch call throws.
                                            mainHandler.post(new DispatchRunnable3(2, application, watcher));
                                        }

                                        // Returning here skips the final recreate, so a successful
                                        // reflective path recreates only once.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when a precondition fails, a reflected field is null or anything
                        // in the try throws; a throw from the relaunch call still queues the
                        // follow-up task before arriving here.
                        activity.recreate();
                    }
                }
                return;
            }
            // case 7: product_list/AlreadyOrderedProductListScreen's product block count (copy out of the build); the program shows ordered products on catalog's HomePromotedProductListScreen.
            case 8: {
                TextLayoutState state = (TextLayoutState) target;
                // Measuring and layout come before the semantics check, each inside its own trace
                // section, which is ended even if the step throws.
                Trace.beginSection("measureAndLayout");

                try {
                    state.view.measureAndLayout(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }

                Trace.beginSection("checkForSemanticsChanges");

                try {
                    state.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }

                // The flag is cleared only when both steps return normally; an exception leaves it
                // set.
                state.checkingForSemanticsChanges = false;
                return;
            }
            // 9: Compose UI content capture check (library code)
            case 10: {
                // The target's dispatcher holds the handler that owns the animation list and the
                // delayed-start map.
                FrameAnimationHandler handler = (FrameAnimationHandler) ((FrameAnimationHandler) target).dispatcher.handler;
                // currentFrame stamps each animation's frame time, while now is the cutoff for
                // delayed starts.
                long currentFrame = SystemClock.uptimeMillis();
                ArrayList callbacks = handler.animationCallbacks;
                long now = SystemClock.uptimeMillis();
                // Size is re-read every pass and null slots are skipped; finishing an animation
                // nulls its slot in the handler's list and marks the list dirty instead of
                // removing it.
                for (int i = 0; i < callbacks.size(); i++) {
                    SpringMotion animation = (SpringMotion) callbacks.get(i);
                    if (animation != null) {
                        DelayedStartMap delayedStarts = handler.delayedStartTimes;
                        Long startTime = (Long) delayedStarts.get(animation);
                        // An animation with a recorded start time waits while that time is at or
                        // after now; once it has passed, the entry is dropped and the animation
                        // steps in this frame.
                        if (startTime != null) {
                            if (startTime >= now) {
                                continue;
                            }
                            delayedStarts.remove(animation);
                        }
                        long lastFrameTime = animation.lastFrameTime;
                        // A zero last frame time marks the first frame: the time is recorded and
                        // the current value applied without stepping.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = currentFrame;
                            animation.setPropertyValue(animation.value);
                        } else {
                            animation.lastFrameTime = currentFrame;
                            float durationScale = SpringMotion.getAnimationHandler().durationScale;
                            // Elapsed time is divided by the duration scale, so 16 ms between
                            // frames at scale 0.5 becomes 32 ms; a scale of 0 uses
                            // Integer.MAX_VALUE as the step.
                            long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((currentFrame - lastFrameTime) / durationScale);
                            boolean endRequested = animation.endRequested;
                            float pendingPosition = animation.pendingPosition;
                            boolean finished;
                            // An end request snaps to the final position, applying a pending
                            // target first if one is set (Float.MAX_VALUE means none), and
                            // finishes with zero velocity.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0F;
                                animation.endRequested = false;
                                finished = true;
                            } else {
                                SpringForceModel spring = animation.spring;
                                float value = animation.value;
                                float velocity = animation.velocity;
                                // A pending target splits the step: half the delta toward the old
                                // target, then the other half toward the new one; a 17 ms step
                                // becomes two 8 ms halves through integer division.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    long halfDelta = deltaTime / 2L;
                                    MotionState halfState = spring.updateValues(value, velocity, halfDelta);
                                    SpringForceModel updatedSpring = animation.spring;
                                    updatedSpring.finalPosition = animation.pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                    MotionState nextState = updatedSpring.updateValues(halfState.value, halfState.velocity, halfDelta);
                                    animation.value = nextState.value;
                                    animation.velocity = nextState.velocity;
                                } else {
                                    MotionState nextState = spring.updateValues(value, velocity, deltaTime);
                                    animation.value = nextState.value;
                                    animation.velocity = nextState.velocity;
                                }
                                // The value is clamped into minValue..maxValue before the settle
                                // test.
                                float clampedValue = animation.value = Math.min(animation.value = Math.max(animation.value, animation.minValue), animation.maxValue);
                                float finalVelocity = animation.velocity;
                                SpringForceModel force = animation.spring;
                                // The animation settles only when its speed and its distance to
                                // the final position are both under their thresholds, and it then
                                // snaps exactly onto the final position.
                                if (!(Math.abs(finalVelocity) < force.velocityThreshold) || !(Math.abs(clampedValue - (float) force.finalPosition) < force.valueThreshold)) {
                                    finished = false;
                                } else {
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0F;
                                    finished = true;
                                }
                            }

                            // The value is clamped again, max first and then min, and pushed to
                            // the property on every stepped frame.
                            animation.setPropertyValue(animation.value = Math.max(animation.value = Math.min(animation.value, animation.maxValue), animation.minValue));
                            if (finished) {
                                ArrayList endListeners = animation.endListeners;
                                // Finishing stops the animation, drops any delayed start, nulls
                                // its slot and marks the list dirty, and zeroes the frame time so
                                // a later start takes the first-frame path again.
                                animation.running = false;
                                FrameAnimationHandler animationHandler = SpringMotion.getAnimationHandler();
                                animationHandler.delayedStartTimes.remove(animation);
                                ArrayList handlerCallbacks = animationHandler.animationCallbacks;
                                int indexOf = handlerCallbacks.indexOf(animation);
                                if (indexOf >= 0) {
                                    handlerCallbacks.set(indexOf, null);
                                    animationHandler.listDirty = true;
                                }
                                animation.lastFrameTime = 0L;
                                animation.startValueSet = false;

                                // Listeners receive the final value; null entries are skipped here
                                // and removed afterwards, walking from the end so that earlier
                                // indices stay valid.
                                for (int j = 0; j < endListeners.size(); j++) {
                                    if (endListeners.get(j) != null) {
                                        EndListener listener = (EndListener) endListeners.get(j);
                                        float endValue = animation.value;
                                        switch (listener.kind) {
                                            case 0: {
                                                ProgressIndicatorTarget indicator = (ProgressIndicatorTarget) listener.target;
                                                // This branch acts only at drawable level 10000. If
                                                // the indicator is not VISIBLE, only the pending
                                                // show is cancelled; otherwise the hide runs at once
                                                // when minShowTime has passed, or else is posted for
                                                // the remainder (shown 200 ms ago with a 500 ms
                                                // minimum means a post after 300 ms).
                                                if (indicator.getProgressDrawable() != null
                                                        && indicator.getProgressDrawable().getLevel() == 10000) {
                                                    ProgressHideTask hideTask = indicator.hideTask;
                                                    if (indicator.getVisibility() != 0) {
                                                        indicator.removeCallbacks(indicator.pendingShowTask);
                                                        break;
                                                    }
                                                    indicator.removeCallbacks(hideTask);
                                                    long elapsed = SystemClock.uptimeMillis() - indicator.showStartTime;
                                                    long minShowTime = indicator.minShowTime;
                                                    if (elapsed >= minShowTime) {
                                                        hideTask.run();
                                                        break;
                                                    }
                                                    indicator.postDelayed(hideTask, minShowTime - elapsed);
                                                }
                                                break;
                                            }
                                            default: {
                                                Transition controller = (Transition) listener.target;
                                                TransitionEvent onEnd = TransitionEvent.END;
                                                TransitionGroup transitionSet = controller.transitionSet;
                                                // An end value below 1 seeks the set to its total
                                                // duration with the child's clone parent detached,
                                                // runs the end action, clears current animators and
                                                // only then notifies the clone parent; otherwise the
                                                // set notifies its own end listeners.
                                                if (endValue < 1.0F) {
                                                    long totalDuration = transitionSet.totalDuration;
                                                    TransitionNode child = transitionSet.getChild(0);
                                                    TransitionNode cloneParent = child.cloneParent;
                                                    child.cloneParent = null;
                                                    transitionSet.setCurrentPlayTime(-1L, controller.currentPlayTime);
                                                    transitionSet.setCurrentPlayTime(totalDuration, -1L);
                                                    controller.currentPlayTime = totalDuration;
                                                    Runnable endAction = controller.onEndAction;
                                                    if (endAction != null) {
                                                        endAction.run();
                                                    }
                                                    transitionSet.currentAnimators.clear();
                                                    if (cloneParent != null) {
                                                        cloneParent.notifyListeners(cloneParent, onEnd, true);
                                                    }
                                                    break;
                                                }
                                                transitionSet.notifyListeners(transitionSet, onEnd, false);
                                                break;
                                            }
                                        }
                                    }
                                }

                                for (int j = endListeners.size() - 1; j >= 0; j--) {
                                    if (endListeners.get(j) == null) {
                                        endListeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }

                // Compaction removes null slots from the back; on API 33 and later, an emptied
                // list also unregisters the duration-scale observer.
                if (handler.listDirty) {
                    for (int i = callbacks.size() - 1; i >= 0; i--) {
                        if (callbacks.get(i) == null) {
                            callbacks.remove(i);
                        }
                    }

                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.durationScaleObserver.unregister();
                    }

                    handler.listDirty = false;
                }

                // The next frame callback is posted only while animations remain, so the loop
                // stops once the list is empty.
                if (callbacks.size() > 0) {
                    BindingHolder2 scheduler = handler.frameScheduler;
                    MultiTaskRunnable2 frameCallback = handler.frameCallback;
                    ((Choreographer) scheduler.value).postFrameCallback(new FrameCallbackAdapter(frameCallback));
                }

                return;
            }
            case 11: {
                PendingCounter counter = (PendingCounter) target;
                Object lock = counter.lock;
                // Under the lock, a closed counter ignores the tick; otherwise it decrements,
                // calling finish at exactly zero and recording an IllegalStateException as the
                // failure below zero. For example, 1 becomes 0 and finishes, while 0 becomes -1
                // and fails.
                synchronized (lock) {
                    if (!counter.closed) {
                        long remaining = counter.pendingCount -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException error = new IllegalStateException();
                                synchronized (counter.lock) {
                                    counter.failure = error;
                                }
                            } else {
                                counter.finish();
                            }
                        }
                    }
                }
                return;
            }
            case 12: {
                // Unregisters the receiver held as the holder's state from the context held as its
                // target.
                ExchangeHolder holder = (ExchangeHolder) target;
                ((Context) holder.target).unregisterReceiver((StateReceiver) holder.state);
                return;
            }
            case 13: {
                StateReceiver receiver = (StateReceiver) target;
                // The controller is moved to state 3 with false only while the receiver's settings
                // are enabled.
                if (receiver.settings.enabled) {
                    receiver.owner.controller.updateState(3, false);
                }
                return;
            }
            case 14:
                ((ScreenReloader) target).reload();
                return;
            case 15:
                // Cancels the held coroutine scope, passing no cause.
                CoroutineScopes.cancel(((ScopeHolder) target).scope, null);
                return;
            case 16: {
                LooperTaskQueue queue = (LooperTaskQueue) target;
                // Acts only on the queue's owner thread; from any other thread the job does
                // nothing.
                if (Thread.currentThread() == queue.ownerThread) {
                    queue.post(-1, new TaskDispatcher2(16));
                }
                return;
            }
            case 17:
                ((B0) target).o();
                return;
            case 18:
                BackgroundDownloadJob.a((BackgroundDownloadInitializer) target);
                return;
            case 19: {
                com.google.android.material.slider.b slider = (com.google.android.material.slider.b) target;
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                return;
            }
            case 20:
                CoroutineScopes.cancel(((ScopedNode) target).coroutineScope, null);
                return;
            // 21: a blocking task of library code (kotlinx.coroutines runBlocking); nothing creates this kind
            case 22: {
                Runnable task = (Runnable) target;
                // raise to foreground priority before running the task
                android.os.Process.setThreadPriority(-3);
                // The priority is not restored after the task, so later work on this thread keeps
                // it.
                task.run();
                return;
            }
            case 23:
                ((Set) target).getClass();
                return;
            case 24:
                ((CarouselLayoutManager) target).B0();
                return;
            case 25:
                ((PasswordToggleDelegate) target).animateVisibility(true);
                return;
            // 26: androidx.activity delayed draw listener (library code)
            case 27:
                PendingFlush.flush((PendingFlush) target);
                return;
            case 28: {
                AnalyticsLogger logger = (AnalyticsLogger) target;
                // Sends event 1028, stamped with the current event time, through a no-op handler,
                // then releases the listener set.
                logger.sendEvent(logger.currentEventTime(), 1028, new NoOpEventHandler(15));
                logger.listeners.release();
                return;
            }
            default: {
                PlaybackWatchdog watchdog = (PlaybackWatchdog) target;
                // 300000 ms is five minutes: at or past it the player is flagged for reset and the
                // count restarts from zero; at 299999 nothing changes.
                if (watchdog.elapsedMillis >= 300000L) {
                    ((PlayerState) watchdog.playerRef.value).needsReset = true;
                    watchdog.elapsedMillis = 0L;
                }
                return;
            }
        }
    }
}
