/*
 * Runs one of many unrelated deferred actions, chosen by the type tag fixed at construction and
 * applied to the two operands first and second. Each constructor sets the tag and decides which
 * argument goes into which field. run() casts both fields back to the types its branch expects, so
 * a pair built for one tag and run under another fails with ClassCastException. Several branches
 * post this same instance again to retry later. Cases 18 and 19 share ClientCallbacks fields that
 * together decide when the remote service is requested.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.Unit;

import ru.talvira.app.screens.cart.ApplyBonusesBottomSheet;
import ru.talvira.app.screens.cart.EnterPromocodeBottomSheet;
import ru.talvira.app.screens.profile.ReviewMessageBottomSheet;
import kotlin.Result.Failure;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the branch in run() and the format in toString(). Any value without its own case
     * label runs the default branch, which treats first as an EventUploader.
     */
    public final int type;
    /**
     * First operand. Its type depends on the tag: for example, a Future for type 0 but a
     * RecoverAnimation for type 9.
     */
    public final Object first;
    /**
     * Second operand, often the receiver of the outcome: for example, the ResultCallback for type
     * 0 or the TaskCompletion for type 22.
     */
    public final Object second;

    /**
     * Type 15. future.getClass() makes a null future fail here with NullPointerException rather
     * than later inside run().
     */
    public DispatchRunnable3(PendingFuture future, CancellableContinuation continuation) {
        this.type = 15;
        future.getClass();
        this.first = future;
        this.second = continuation;
    }

    /**
     * Type 9 stores the helper in second and the animation in first, matching the casts in case 9.
     */
    public DispatchRunnable3(SwipeHelper swipeHelper, RecoverAnimation recoverAnimation, int i) {
        this.type = 9;
        this.second = swipeHelper;
        this.first = recoverAnimation;
    }

    /**
     * Type 14 stores the behavior in second and the view in first, which case 14 reposts to while
     * settling.
     */
    public DispatchRunnable3(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.type = 14;
        this.second = swipeDismissBehavior;
        this.first = view;
    }

    /**
     * This overload stores the arguments in reverse: obj goes to second and obj2 to first. The
     * boolean tells it apart from the three-argument overload, which stores obj in first.
     */
    public DispatchRunnable3(int i, Object obj, Object obj2, boolean z) {
        this.type = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Stores obj in first and obj2 in second. For example, new DispatchRunnable3(2, application,
     * callbacks) makes case 2 unregister callbacks from application.
     */
    public DispatchRunnable3(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Type 23 stores the service in first and the first connection argument in second.
     */
    public DispatchRunnable3(ReferrerConnection referrerConnection, ReferrerService referrerService, ReferrerConnection referrerConnection2) {
        this.type = 23;
        this.first = referrerService;
        this.second = referrerConnection;
    }

    /**
     * The listener is read and called while the holder's lock is held. A null listener means
     * nothing is delivered, and the task in first is passed as is.
     */
    private final void notifyComplete() {
        synchronized (((CompletionListenerHolder) this.second).lock) {
            if (((CompletionListenerHolder) this.second).listener != null) {
                ((CompleteListener) ((CompletionListenerHolder) this.second).listener).onComplete((TaskImpl) this.first);
            }
        }
    }

    /**
     * Works like notifyComplete, except that it hands the listener the task's result rather than
     * the task itself.
     */
    private final void notifySuccess() {
        synchronized (((CompletionListenerHolder) this.second).lock) {
            if (((CompletionListenerHolder) this.second).listener != null) {
                ((SuccessListener) ((CompletionListenerHolder) this.second).listener).onSuccess(((TaskImpl) this.first).getResult());
            }
        }
    }

    private final void notifyFailure() {
        FailureListenerHolder holder = (FailureListenerHolder) this.second;
        synchronized (holder.lock) {
            FailureListener failureListener = (FailureListener) holder.listener;
            if (failureListener != null) {
                Exception exception = ((Task) this.first).getException();
                // A failure listener must only be dispatched for a task that has an exception; a
                // null exception fails this check before the listener is called.
                Preconditions.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Releases one reference on the scanner. Only the last release shuts the scanner down. For
     * example, a refCount of 2 dropping to 1 just clears the caches and completes, while 1
     * dropping to 0 also runs the shutdown block.
     */
    private final void finishClose() {
        BarcodeScanner scanner = (BarcodeScanner) this.first;
        TaskCompletion completion = (TaskCompletion) this.second;
        int decrementAndGet = scanner.refCount.decrementAndGet();
        // A negative count means more closes than opens, which this check reports.
        Preconditions.checkStateReport(decrementAndGet >= 0);
        if (decrementAndGet == 0) {
            // Shutdown runs under the scanner's monitor, so it does not interleave with other code
            // that synchronizes on the scanner.
            synchronized (scanner) {
                scanner.detector.zzb();
                BarcodeScanner.closedOnce = true;
                LogEventBuilder builder = new LogEventBuilder();
                // The close event records whether the scanner was a thick or a thin client, plus
                // its barcode formats converted from scanner.options.
                ClientType clientType = scanner.thick ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
                EventLogger eventLogger = scanner.eventLogger;
                builder.clientType = clientType;
                OptionsBuilder optionsBuilder = new OptionsBuilder(28);
                optionsBuilder.formats = BarcodeFormats.convert(scanner.options);
                builder.detectorOptions = new DetectorOptions(optionsBuilder);
                LogEvent logEvent = new LogEvent(builder, 0);
                EventName eventName = EventName.ON_DEVICE_BARCODE_CLOSE;
                String sessionId = eventLogger.getSessionId();
                LogExecutor.INSTANCE.execute(new LogTask(eventLogger, logEvent, eventName, sessionId, 12, false));
            }
            // initialized is cleared only after shutdown, and only when the count reached zero.
            scanner.initialized.set(false);
        }
        // Both caches are cleared and the completion is resolved with null on every call, whether
        // or not the count reached zero.
        FormatCache.entries.clear();
        ModelCache.entries.clear();
        completion.setResult(null);
    }

    @Override
    public final void run() {
        // i serves only as the changed flag of the default branch; no other branch reads it.
        int i = 0;
        switch (this.type) {
            case 0:
                ResultCallback callback = (ResultCallback) this.second;
                Object result;
                try {
                    // getDone is expected to read an already finished future; any exception it
                    // throws is routed to onFailure instead of escaping run().
                    result = FutureHelper.getDone((Future) this.first);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // An ExecutionException without a cause is passed to onFailure itself;
                    // otherwise only its cause is passed.
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    } else {
                        callback.onFailure(cause);
                        return;
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                } catch (Error e2) {
                    callback.onFailure(e2);
                    return;
                }
                // onSuccess is reached only when getDone returned normally, because every catch
                // branch returns.
                callback.onSuccess(result);
                return;
            case 1:
                OverflowPopup popup = (OverflowPopup) this.first;
                MenuPresenter presenter = (MenuPresenter) this.second;
                MenuBuilder menu = presenter.menu;
                if (menu != null) {
                    // The menu callback hears of the mode change before the popup is shown.
                    MenuCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        menuCallback.onMenuModeChange(menu);
                    }
                }
                View view = (View) presenter.menuView;
                // The popup is shown only while the menu view is attached to a window, which a
                // non-null window token indicates.
                if (view != null && view.getWindowToken() != null) {
                    if (!popup.isShowing()) {
                        // A popup with no anchor view is neither shown nor recorded.
                        if (popup.anchorView != null) {
                            popup.show(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                // postedOpenRunnable is cleared in every path, including when the view is
                // detached.
                presenter.postedOpenRunnable = null;
                return;
            case 2:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.second);
                return;
            case 3:
                // Shows the soft keyboard for the bonus amount field using the sheet's context.
                KeyboardHelper.showKeyboard(((ApplyBonusesBottomSheet) this.first).context, (EditText) this.second);
                return;
            case 4:
                FontCallback fontCallback = (FontCallback) this.first;
                Typeface typeface = (Typeface) this.second;
                TypefaceListener listener = (TypefaceListener) fontCallback.target;
                // The typeface is dropped if the font callback no longer has a target.
                if (listener == null) {
                    return;
                }
                listener.onTypefaceLoaded(typeface);
                return;
            // 5: address pick of the fast-delivery address sheet of another version (ChangeFastDeliveryAddressDialog, out of the build; nothing creates kind 5)
            // Case 6 takes the callback lock first, then the job lock. The resource is delivered
            // only if this callback is still registered with the direct executor. The pending
            // count is decremented either way so the job can finish. Exceptions thrown by the
            // callback are wrapped in CallbackException.
            case 6:
                ViewTargetCallback viewTargetCallback = (ViewTargetCallback) this.first;
                // Throws before any lock is taken if this callback has already been recycled.
                viewTargetCallback.stateVerifier.throwIfRecycled();
                synchronized (viewTargetCallback.lock) {
                    LoadJob loadJob = (LoadJob) this.second;
                    synchronized (loadJob) {
                        // Membership is tested with a fresh CallbackEntry, so it relies on
                        // CallbackEntry equality, which matches callback and executor.
                        if (loadJob.callbacks.entries.contains(new CallbackEntry(viewTargetCallback, ViewUtils.directExecutor))) {
                            loadJob.getClass();
                            try {
                                viewTargetCallback.onResourceReady(loadJob.resource, 5);
                            } catch (Throwable e) {
                                throw new CallbackException(e);
                            }
                        }
                        loadJob.decrementPendingCallbacks();
                    }
                }
                return;
            case 7:
                PromocodeHolder promocodeHolder = (PromocodeHolder) this.first;
                // The delayed AnimationStartTask is posted only when the input actually took
                // focus; otherwise nothing happens.
                if (promocodeHolder.input.requestFocus()) {
                    View rootView = promocodeHolder.root;
                    rootView.getClass();
                    // Runs 100 ms later on the root view's message queue.
                    rootView.postDelayed(new AnimationStartTask(9, (EnterPromocodeBottomSheet) this.second, promocodeHolder), 100L);
                    return;
                }
                return;
            case 8:
                DrawTracker drawTracker = DrawTracker.getInstance();
                drawTracker.getClass();
                // Must run on the main thread; assertMainThread enforces this before any state is
                // touched.
                ThreadChecks.assertMainThread();
                // Records globally that a first draw has happened, then marks this listener's own
                // state.
                drawTracker.firstDrawDone.set(true);
                ((FirstDrawListener) this.second).state.drawn = true;
                View drawnView = ((FirstDrawListener) this.second).view;
                FirstDrawListener drawListener = (FirstDrawListener) this.first;
                // Removes first as the draw listener, so later draws do not trigger this again,
                // and then drops the pending callbacks.
                drawnView.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((FirstDrawListener) this.second).state.pendingCallbacks.clear();
                return;
            case 9:
                RecoverAnimation animation = (RecoverAnimation) this.first;
                AnimatableViewHolder animatableViewHolder = animation.viewHolder;
                SwipeHelper swipeHelper = (SwipeHelper) this.second;
                RecyclerView recyclerView = swipeHelper.recyclerView;
                // Does nothing if the RecyclerView is gone, recyclerView.s is false, the animation
                // was overridden, or the holder no longer has an adapter position (-1).
                if (recyclerView != null && recyclerView.s && !animation.overridden && animatableViewHolder.getAdapterPosition() != -1) {
                    ItemAnimator itemAnimator = swipeHelper.recyclerView.getItemAnimator();
                    if (itemAnimator != null && itemAnimator.isRunning()) {
                        // Reposts this same runnable, so all these checks run again on a later
                        // frame once the item animator stops.
                        swipeHelper.recyclerView.post(this);
                        return;
                    }
                    ArrayList arrayList = swipeHelper.recoverAnimations;
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        if (!((RecoverAnimation) arrayList.get(i2)).ended) {
                            // Another animation is still running; retry later.
                            swipeHelper.recyclerView.post(this);
                            return;
                        }
                    }
                    // Reached only when no item animation is running and every recover animation
                    // has ended.
                    swipeHelper.callback.onSwiped(animatableViewHolder);
                    return;
                }
                return;
            case 10:
                LoadTask loadTask = (LoadTask) this.second;
                Object data = this.first;
                boolean cancelled = loadTask.cancelled.get();
                TaskLoader loader = loadTask.loader;
                // A cancelled task only releases the cancelling slot, and only if it still holds
                // that slot, so that a pending task can start; its data is discarded.
                if (cancelled) {
                    if (loader.cancellingTask == loadTask) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else if (loader.currentTask == loadTask) {
                    if (!loader.abandoned) {
                        SystemClock.uptimeMillis();
                        loader.currentTask = null;
                        MutableState mutableState = loader.listener;
                        if (mutableState != null) {
                            // setValue is used on the main looper and postValue from any other
                            // thread.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                mutableState.setValue(data);
                            } else {
                                mutableState.postValue(data);
                            }
                        }
                    }
                } else if (loader.cancellingTask == loadTask) {
                    SystemClock.uptimeMillis();
                    loader.cancellingTask = null;
                    loader.executePendingTask();
                }
                // The status is updated on every path, whichever branch ran.
                loadTask.status = 3;
                return;
            case 11:
                Dispatcher dispatcher = (Dispatcher) this.first;
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) this.second).resumeUndispatched(dispatcher, unit);
                return;
            case 12:
                // Shows the keyboard for the search field of the review message sheet.
                KeyboardHelper.showKeyboard(((ReviewMessageBottomSheet) this.first).context, ((SearchViewBinding) this.second).editText);
                return;
            // 13: WorkManager code (a serial executor's task running its runnable, then scheduling the next), merged in by R8; the library provides it.
            // Case 14 reposts itself each animation frame while the drag helper is settling. It
            // stops once the helper is null or idle.
            case 14:
                DragHelper dragHelper = ((SwipeDismissBehavior) this.second).a;
                if (dragHelper != null && dragHelper.isSettling()) {
                    ((View) this.first).postOnAnimation(this);
                    return;
                }
                return;
            case 15:
                Future future = (PendingFuture) this.first;
                // A cancelled future cancels the continuation with no cause, and get() is never
                // called.
                if (future.isCancelled()) {
                    ((CancellableContinuation) this.second).cancel(null);
                    return;
                } else {
                    try {
                        ResultCompanion resultCompanion = ResultValue.Companion;
                        boolean interrupted = false;
                        // get() blocks until the future finishes. An interrupt does not abort the
                        // wait; it is remembered and the loop calls get() again.
                        while (true) {
                            try {
                                Object value = future.get();
                                if (interrupted) {
                                    // The interrupt flag is restored before resuming. For example,
                                    // a get() that is interrupted once and then returns a value
                                    // leaves the thread interrupted and resumes with that value.
                                    Thread.currentThread().interrupt();
                                }
                                ((CancellableContinuation) this.second).resumeWith(value);
                                return;
                            } catch (InterruptedException ignored) {
                                interrupted = true;
                            } catch (Throwable error) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                // Any other throwable escapes run() after the interrupt flag has
                                // been restored.
                                throw error;
                            }
                        }
                    } catch (ExecutionException executionException) {
                        ResultCompanion resultCompanion2 = ResultValue.Companion;
                        Throwable failureCause = executionException.getCause();
                        // getClass() forces a non-null cause before it is wrapped in Failure and
                        // resumed.
                        failureCause.getClass();
                        ((CancellableContinuation) this.second).resumeWith(new Failure(failureCause));
                        return;
                    }
                }
            case 16:
                notifyComplete();
                return;
            case 17:
                notifySuccess();
                return;
            // Case 18 drops the result if no connection is registered for the key. On failure
            // (`isSuccess()` false), the result is forwarded to the connection.
            case 18:
                ConnectionResult connectionResult = (ConnectionResult) this.first;
                ClientCallbacks clientCallbacks = (ClientCallbacks) this.second;
                ApiManager apiManager = clientCallbacks.apiManager;
                ApiClient apiClient = clientCallbacks.client;
                ApiConnection apiConnection = (ApiConnection) apiManager.clients.get(clientCallbacks.apiKey);
                if (apiConnection == null) {
                    return;
                }
                // A successful connection marks the service broker as bound. A failed one skips to
                // onConnectionFailed, as the comment above describes.
                if (connectionResult.isSuccess()) {
                    clientCallbacks.serviceBrokerBound = true;
                    // A client that needs sign-in asks for the remote service only once case 19
                    // has stored an account accessor. Whichever of cases 18 and 19 runs second
                    // triggers the request.
                    if (apiClient.requiresSignIn()) {
                        if (clientCallbacks.serviceBrokerBound) {
                            AccountAccessor accessor = clientCallbacks.accountAccessor;
                            if (accessor != null) {
                                ((BaseClient) apiClient).getRemoteService(accessor, clientCallbacks.scopes);
                            }
                        }
                        return;
                    }
                    try {
                        // Reached only when requiresSignIn() is false, so the remote service is
                        // requested with a null accessor.
                        Set scopeSet = apiClient.requiresSignIn() ? apiClient.scopes : Collections.EMPTY_SET;
                        BaseClient baseClient = (BaseClient) apiClient;
                        baseClient.getRemoteService(null, scopeSet);
                        return;
                    } catch (SecurityException e3) {
                        io.sentry.android.core.SentryLogcatAdapter.e("GoogleApiManager", "Failed to get service from broker. ", e3);
                        BaseClient baseClient2 = (BaseClient) apiClient;
                        baseClient2.disconnect("Failed to get service from broker.");
                        apiConnection.onConnectionFailed(new ConnectionResult(10, null, null), null);
                        return;
                    }
                }
                apiConnection.onConnectionFailed(connectionResult, null);
                return;
            case 19:
                SignInCoordinator signInCoordinator = (SignInCoordinator) this.second;
                zak signInResponse = (zak) this.first;
                signInCoordinator.getClass();
                ConnectionResult connectionResult2 = signInResponse.b;
                // connectionResult2 is checked first. Only if it succeeds is the nested
                // connectionResult3 checked.
                if (connectionResult2.isSuccess()) {
                    zay resolveResponse = signInResponse.c;
                    Preconditions.checkNotNull(resolveResponse);
                    ConnectionResult connectionResult3 = resolveResponse.c;
                    if (connectionResult3.isSuccess()) {
                        ClientCallbacks clientCallbacks2 = signInCoordinator.callbacks;
                        IBinder iBinder = resolveResponse.b;
                        AccountAccessor accountAccessor = null;
                        // A null binder leaves the accessor null, which the null check below turns
                        // into a sign-in failure.
                        if (iBinder != null) {
                            int stubVersion = AccountAccessorStub.version;
                            // queryLocalInterface returns the local object when the binder lives
                            // in this process. Otherwise a BinderInterface proxy wraps the binder.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                accountAccessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                accountAccessor = new BinderInterface(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 4);
                            }
                        }
                        Set set = signInCoordinator.scopes;
                        clientCallbacks2.getClass();
                        // Both an accessor and scopes are needed. If either is missing, the error
                        // is logged and sign-in fails.
                        if (accountAccessor == null || set == null) {
                            io.sentry.android.core.SentryLogcatAdapter.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            clientCallbacks2.onSignInFailed(new ConnectionResult(4, null, null));
                        } else {
                            // Stores the accessor and scopes so that case 18 can request the
                            // service later if the broker is not yet bound.
                            clientCallbacks2.accountAccessor = accountAccessor;
                            clientCallbacks2.scopes = set;
                            if (clientCallbacks2.serviceBrokerBound) {
                                ((BaseClient) clientCallbacks2.client).getRemoteService(accountAccessor, set);
                            }
                        }
                    } else {
                        String valueOf = String.valueOf(connectionResult3);
                        // Failure of the nested result is logged, reported as a sign-in failure,
                        // and followed by a disconnect and an early return.
                        io.sentry.android.core.SentryLogcatAdapter.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), new Exception());
                        signInCoordinator.callbacks.onSignInFailed(connectionResult3);
                        signInCoordinator.signInClient.disconnect();
                        return;
                    }
                } else {
                    signInCoordinator.callbacks.onSignInFailed(connectionResult2);
                }
                // The sign-in client is disconnected after each of the three outcomes.
                signInCoordinator.signInClient.disconnect();
                return;
            case 20:
                SchedulerHost schedulerHost = (SchedulerHost) this.first;
                schedulerHost.ensureReady();
                // Called on the main thread, the task reposts itself to the worker so that the
                // rest runs there.
                if (Flag.isMainThread()) {
                    schedulerHost.worker().post(this);
                    return;
                }
                DelayedTask delayedTask = (DelayedTask) this.second;
                // A scheduledTime of zero means not scheduled. For example, 1500 is reset to 0 and
                // the task executes; a second run then finds 0 and does nothing.
                boolean wasScheduled = delayedTask.scheduledTime != 0L;
                delayedTask.scheduledTime = 0L;
                if (wasScheduled) {
                    delayedTask.execute();
                }
                return;
            case 21:
                Task task = (Task) this.first;
                // When `task.isCanceled()` holds, the result is cancelled and the continuation never runs.
                if (task.isCanceled()) {
                    ((ContinuationTask) this.second).resultSource.setCanceled();
                    return;
                }
                Object continuationResult;
                try {
                    // Errors thrown by the continuation are not caught and leave run() uncaught.
                    continuationResult = ((ContinuationTask) this.second).continuation.then(task);
                } catch (TaskExecutionException e4) {
                    Throwable cause3 = e4.getCause();
                    if (cause3 instanceof Exception) {
                        ((ContinuationTask) this.second).resultSource.setException((Exception) e4.getCause());
                        return;
                    } else {
                        ((ContinuationTask) this.second).resultSource.setException(e4);
                        return;
                    }
                } catch (Exception e5) {
                    ((ContinuationTask) this.second).resultSource.setException(e5);
                    return;
                }
                ((ContinuationTask) this.second).resultSource.setResult(continuationResult);
                return;
            case 22:
                Callable callable = (Callable) this.first;
                TaskCompletion completion = (TaskCompletion) this.second;
                Object callResult;
                try {
                    // Errors from the callable are not caught and escape run().
                    callResult = callable.call();
                } catch (MlKitException e6) {
                    completion.setException(e6);
                    return;
                } catch (Exception e7) {
                    completion.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", e7));
                    return;
                }
                completion.setResult(callResult);
                return;
            case 23:
                ReferrerConnection referrerConnection = (ReferrerConnection) this.second;
                CoroutineRuntime runtime = ((ReferrerClient) referrerConnection.client).runtime;
                SchedulerThread scheduler = runtime.scheduler;
                CoroutineRuntime.requireInitialized(scheduler);
                // Must run on the scheduler thread; the check precedes the binder call.
                scheduler.checkOnThread();
                Bundle bundle2 = new Bundle();
                // The request bundle carries only package_name, taken from the connection.
                bundle2.putString("package_name", (String) referrerConnection.packageName);
                ReferrerService referrerService = (ReferrerService) this.first;
                try {
                    ServiceProxy serviceProxy = (ReferrerServiceProxy) referrerService;
                    Parcel request = serviceProxy.obtainRequest();
                    ParcelHelper.writeParcelable(request, bundle2);
                    // Sends the request parcel through the service proxy and reads a Bundle from
                    // the reply.
                    Parcel reply = serviceProxy.transact(request, 1);
                    Bundle bundle3 = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null reply bundle is logged as a warning only.
                    if (bundle3 == null) {
                        Logger logger = runtime.logger;
                        CoroutineRuntime.requireInitialized(logger);
                        logger.warn.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e8) {
                    Logger logger2 = runtime.logger;
                    CoroutineRuntime.requireInitialized(logger2);
                    logger2.warn.logValue(e8.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                // After the request, whether it succeeded or not, this branch checks the scheduler
                // thread again and throws IllegalStateException.
                SchedulerThread scheduler2 = runtime.scheduler;
                CoroutineRuntime.requireInitialized(scheduler2);
                scheduler2.checkOnThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 24:
                ServiceWorker serviceWorker = (ServiceWorker) this.second;
                ComponentContext componentContext = serviceWorker.context;
                // The worker check comes before any conditional property work.
                componentContext.ensureWorker();
                zzah conditionalProperty = (zzah) this.first;
                // The branch depends on whether conditionalProperty.c.zza() returns null: null
                // leads to removeConditional, and non-null leads to setConditional.
                if (!(conditionalProperty.c.zza() != null)) {
                    componentContext.getClass();
                    String appId = conditionalProperty.a;
                    // A null appId fails here. If no app info is found for the id, nothing is
                    // removed or set.
                    Preconditions.checkNotNull(appId);
                    zzr appInfo = componentContext.getAppInfo(appId);
                    if (appInfo != null) {
                        componentContext.removeConditional(conditionalProperty, appInfo);
                        return;
                    }
                    return;
                }
                componentContext.getClass();
                String appId2 = conditionalProperty.a;
                Preconditions.checkNotNull(appId2);
                zzr appInfo2 = componentContext.getAppInfo(appId2);
                if (appInfo2 != null) {
                    componentContext.setConditional(conditionalProperty, appInfo2);
                    return;
                }
                return;
            case 25:
                notifyFailure();
                return;
            case 26:
                EventUploader eventUploader = (EventUploader) this.second;
                // Must run on the worker and after initialization; both checks precede reading the
                // bundle.
                eventUploader.checkOnWorker();
                eventUploader.checkInitialized();
                Bundle bundle4 = (Bundle) this.first;
                String string = bundle4.getString("name");
                // The property name must be present and non-empty.
                Preconditions.checkNotEmpty(string);
                CoroutineRuntime coroutineRuntime = (CoroutineRuntime) eventUploader.runtime;
                // While measurement is disabled, the request is only logged at verbose level and
                // dropped.
                if (!coroutineRuntime.isEnabled()) {
                    Logger logger3 = coroutineRuntime.logger;
                    CoroutineRuntime.requireInitialized(logger3);
                    logger3.verbose.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                zzpk userProperty = new zzpk(0L, null, string, "");
                zzbg expiredEvent;
                try {
                    MeasurementUtils utils = coroutineRuntime.utils;
                    CoroutineRuntime.requireComponent(utils);
                    bundle4.getString("app_id");
                    // Builds the expired event from the bundle's expired_event_name,
                    // expired_event_params and creation_timestamp.
                    expiredEvent = utils.createEvent(bundle4.getString("expired_event_name"), bundle4.getBundle("expired_event_params"), "", bundle4.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException ignored) {
                    return;
                }
                zzah clearedProperty = new zzah(bundle4.getString("app_id"), "", userProperty, bundle4.getLong("creation_timestamp"), bundle4.getBoolean("active"), bundle4.getString("trigger_event_name"), null, bundle4.getLong("trigger_timeout"), null, bundle4.getLong("time_to_live"), expiredEvent);
                // The zzah assembled from the bundle fields goes to the service client to be
                // cleared.
                coroutineRuntime.serviceClient().clearConditionalProperty(clearedProperty);
                return;
            case 27:
                ((EventUploader) this.second).setMeasurementEnabled((Boolean) this.first, true);
                return;
            case 28:
                finishClose();
                return;
            // Any tag without its own case lands here. It stores the id in second and signals a
            // change only when an earlier non-null id differs.
            default:
                CoroutineRuntime coroutineRuntime2 = (CoroutineRuntime) ((EventUploader) this.first).runtime;
                IdentityStore identityStore = coroutineRuntime2.identity();
                String newId = (String) this.second;
                String storedId = identityStore.storedId;
                // For example, stored "a" with new "b" sets the flag, as does stored "a" with new
                // null. A stored null or an equal id leaves it unset.
                if (storedId != null && !storedId.equals(newId)) {
                    i = 1;
                }
                identityStore.storedId = newId;
                // onIdChanged runs only after the new id has been stored.
                if (i != 0) {
                    coroutineRuntime2.identity().onIdChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only type 0 gets a custom form, made of the class name and the callback; every other tag
        // uses Object's default.
        int i = this.type;
        if (i == 0) {
            return DispatchRunnable3.class.getSimpleName() + "," + String.valueOf((ResultCallback) this.second);
        }
        switch (i) {
            default:
                return super.toString();
        }
    }
}
