/*
 * A single Runnable that performs one of many unrelated deferred actions, picked by the kind
 * number fixed at construction, on the stored target object. run() casts the target to the type
 * that kind expects and then acts on it, so a target that does not match its kind fails with a
 * ClassCastException. Most kinds are a single call. The longer ones refresh an audio session id,
 * deliver a player message, release registry entries, update network sampling state, or load emoji
 * font data through loadFont. Both fields are final, so an instance can be posted to a handler and
 * run later without changing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.huawei.riemann.location.gwivdr.utils.InputFreqCheckThread;
import com.huawei.riemann.location.gwivdr.utils.KeepAliveManager;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function0;

import org.koin.generated.DefaultKy.BatchedEventSender;

import ru.talvira.app.screens.cart.PickupConfirmScreen;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Picks the branch in run; any value outside 0 to 28 falls to the default branch, which
     * decrements a counter.
     */
    public final int classId;
    /**
     * The object the chosen action works on; its runtime type must match the cast made by that
     * kind's branch.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                // The holder's value may be unset, and then nothing is invoked.
                Function0 callback = (Function0) ((ObjectHolder2) this.target).value;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 1: {
                androidx.fragment.app.g transition = (androidx.fragment.app.g) this.target;
                if (androidx.fragment.app.FragmentManager.L(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                Iterator it = transition.c.iterator();
                while (it.hasNext()) {
                    ((Operation) it.next()).effect.complete(transition);
                }
                return;
            }
            case 2:
                ((CloseableHolder) this.target).close();
                return;
            case 3: {
                DeferredController controller = (DeferredController) this.target;
                // The flag is set before update() so that update already sees the controller as
                // ready.
                controller.ready = true;
                controller.update();
                return;
            }
            case 4:
                ((ShowPopup) this.target).setExpanded(false);
                return;
            case 5:
                ((Refresher) this.target).refresh();
                return;
            case 6:
                ((Owner) this.target).adapter.notifyChanged();
                return;
            case 7: {
                DropdownView dropdownView = (DropdownView) this.target;
                // The current popup state is passed to updatePopupState before wasShowing is
                // overwritten, so that call can still compare against the previous state.
                boolean isPopupShowing = dropdownView.dropdown.isPopupShowing();
                dropdownView.updatePopupState(isPopupShowing);
                dropdownView.wasShowing = isPopupShowing;
                return;
            }
            case 8: {
                Toggle toggle = (Toggle) this.target;
                // Marking the toggle dirty first makes the following update() act on it rather
                // than treat the state as current.
                toggle.dirty = true;
                toggle.update();
                return;
            }
            case 9: {
                AbstractMap listenerMap = (ListenerMap) ((Builder) this.target).listeners;
                // A builder without listeners does nothing; otherwise every listener in the map
                // fires in the map's iteration order.
                if (listenerMap != null) {
                    for (Listener listener : (Collection<Listener>) listenerMap.values()) {
                        listener.fire();
                    }
                }
                return;
            }
            case 10: {
                AudioManagerImpl audioManagerImpl = (AudioManagerImpl) this.target;
                AudioSessionState audioSessionState = audioManagerImpl.sessionState;
                Context context = audioManagerImpl.context;
                String deviceInfo = PlatformInfo.deviceInfo;
                int audioSessionId = AudioSessionRegistry.getAudioManager(context).generateAudioSessionId();
                // A result of -1 is stored as 0, so a failed id request is compared and published
                // as session 0.
                if (audioSessionId == -1) {
                    audioSessionId = 0;
                }
                audioSessionState.getClass();
                Looper myLooper = Looper.myLooper();
                Object current;
                // Each looper reads its own copy of the value: the foreground handler's thread
                // reads foregroundValue, and any other thread must be the background handler's, as
                // the precondition enforces.
                if (myLooper == ((HandlerWrapper) audioSessionState.foregroundHandler).handler.getLooper()) {
                    current = audioSessionState.foregroundValue;
                } else {
                    Preconditions2.checkInternal(myLooper == ((HandlerWrapper) audioSessionState.backgroundHandler).handler.getLooper());
                    current = audioSessionState.backgroundValue;
                }
                // Nothing happens when the id is unchanged. For example, a stored 0 and a
                // generated -1 mapped to 0 skip all updates.
                if (((Integer) current).intValue() != audioSessionId) {
                    Integer value = (Integer) (audioSessionState.backgroundValue = audioSessionId);
                    SessionUpdate sessionUpdate = new SessionUpdate(audioSessionState, value, 0);
                    HandlerWrapper foregroundHandler = (HandlerWrapper) audioSessionState.foregroundHandler;
                    // The foreground copy is updated through a posted SessionUpdate, and only
                    // while that handler's thread is still alive, so a stopped thread receives
                    // nothing.
                    if (foregroundHandler.handler.getLooper().getThread().isAlive()) {
                        foregroundHandler.post(sessionUpdate);
                    }
                    // Both messages carry the new id with the same code 10, sent to targets 1 and
                    // 2.
                    audioManagerImpl.sendMessage(1, 10, audioSessionId);
                    audioManagerImpl.sendMessage(2, 10, audioSessionId);
                }
                return;
            }
            case 11: {
                AnalyticsLogger analyticsLogger = ((AudioSessionHost) this.target).analytics;
                analyticsLogger.dispatch(analyticsLogger.currentTime(), 1034, new NoOpEventHandler(5));
                return;
            }
            case 12: {
                DeliveryTarget deliveryTarget = (DeliveryTarget) this.target;
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (PlayerException) null;
                    }
                    synchronized (deliveryTarget) {
                    }
                    try {
                        // finishDelivery(true) runs in the finally block, so the message is marked
                        // finished even when deliver throws.
                        deliveryTarget.target.deliver(deliveryTarget.message, deliveryTarget.payload);
                    } finally {
                        deliveryTarget.finishDelivery(true);
                    }
                } catch (PlayerException e) {
                    Logger4.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // A PlayerException is logged and then propagated, so it does not end quietly
                    // on this thread.
                    ErrorPropagation.propagate(e);
                }
                return;
            }
            case 13:
                ((MainUiAction) this.target).invoke();
                return;
            case 14:
                loadFont();
                return;
            case 15: {
                Iterator it2 = ((androidx.fragment.app.FragmentManager) this.target).o.iterator();
                if (it2.hasNext()) {
                    throw IterationErrors.fromNext(it2);
                }
                return;
            }
            case 16:
                BatchedEventSender.flushFromHandler((BatchedEventSender) this.target);
                return;
            case 17: {
                PendingRequestQueue requestQueue = (PendingRequestQueue) this.target;
                // Clearing active and taking pending happen under one lock, so a request queued
                // concurrently is either dispatched here or kept for a later run, never both.
                synchronized (requestQueue.lock) {
                    requestQueue.active = null;
                    QueuedRequest request = requestQueue.pending;
                    if (request != null) {
                        // pending is cleared before dispatch, so at most one queued request is
                        // handed on per run.
                        requestQueue.pending = null;
                        requestQueue.dispatch(request);
                    }
                }
                return;
            }
            case 18:
                InputFreqCheckThread.a((InputFreqCheckThread) this.target);
                return;
            case 19:
                KeepAliveManager.a((KeepAliveManager) this.target);
                return;
            case 20: {
                DisposalTask disposalTask = (DisposalTask) this.target;
                // Only a task with a descriptor does any work; otherwise the runnable returns
                // without cancelling.
                if (((ErrorDescriptor) disposalTask.descriptor) != null) {
                    disposalTask.cancel();
                    Registry registry = (Registry) disposalTask.registry;
                    registry.getClass();
                    Set keys = (HashSet) disposalTask.keys;
                    synchronized (registry.lock) {
                        // A null key set means every key currently in the registry map. Keys no
                        // longer in the map are skipped instead of being released.
                        for (Iterator it3 = (keys == null ? registry.map.keySet() : keys).iterator(); it3.hasNext();) {
                            Key key = (Key) it3.next();
                            if (registry.map.containsKey(key)) {
                                registry.release((Entry) registry.map.get(key));
                            }
                        }
                    }
                }
                return;
            }
            case 21: {
                CompletionHandle completionHandle = (CompletionHandle) this.target;
                // A null handle is allowed and simply ignored.
                if (completionHandle != null) {
                    completionHandle.complete(null);
                }
                return;
            }
            case 22:
                MatrixUtils.close((ByteArrayInputStream) this.target);
                return;
            case 23: {
                StringTarget stringTarget = (StringTarget) this.target;
                Semaphore semaphore = stringTarget.semaphore;
                Receiver receiver = stringTarget.receiver;
                // Without a receiver the semaphore is never touched and nothing is read from the
                // source.
                if (receiver != null) {
                    try {
                        // The permit is held while the value is read and delivered, so the
                        // semaphore's permit count bounds how many deliveries run at once.
                        semaphore.acquire();
                        try {
                            receiver.deliver(stringTarget.source.get());
                        } finally {
                            semaphore.release();
                        }
                    } catch (InterruptedException unused) {
                        // interrupted: the value is not delivered
                    }
                }
                return;
            }
            case 24:
                ((ListenerTask) this.target).notifyListeners();
                return;
            case 25: {
                BaseBottomSheet dayFiltersSheet = (DayFiltersSheet) this.target;
                PropertyRef[] properties = DayFiltersSheet.properties;
                BottomSheetBehavior bottomSheetBehavior = dayFiltersSheet.sheetBehavior;
                // A sheet whose behavior has not been set up yet is left as it is.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.O(3);
                }
                return;
            }
            case 26:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 27: {
                NetworkStateWatcher networkStateWatcher = (NetworkStateWatcher) this.target;
                NetworkStateListener networkStateListener = (NetworkStateListener) networkStateWatcher.reference.get();
                // When the watcher's reference no longer yields a listener, the new network type
                // is dropped.
                if (networkStateListener != null) {
                    int current = networkStateWatcher.networkTypeSource.current();
                    NetworkSession networkSession = networkStateListener.state;
                    synchronized (networkSession) {
                        int networkType = networkSession.networkType;
                        // The session is updated only when its type is still 0 or reuse is
                        // enabled, and when the type changed or no country is known yet.
                        if ((networkType == 0 || networkSession.reuseEnabled) && (networkType != current || networkSession.countryCode == null)) {
                            networkSession.networkType = current;
                            // For types 0, 1 and 8 only the new type is stored; no country lookup,
                            // sample or reset happens.
                            if (current != 1 && current != 0 && current != 8) {
                                // The country is looked up once per session: the telephony network
                                // country ISO is used when non-empty, and the default locale's
                                // country otherwise.
                                if (networkSession.countryCode == null) {
                                    Context sessionContext = networkSession.context;
                                    String deviceInfo = PlatformInfo.deviceInfo;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (sessionContext != null
                                            && (telephonyManager = (TelephonyManager) sessionContext.getSystemService("phone"))
                                            != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = CountryLookup.normalize(networkCountryIso);
                                    } else {
                                        countryCode = CountryLookup.normalize(Locale.getDefault().getCountry());
                                    }
                                    networkSession.countryCode = countryCode;
                                }
                                networkSession.bucket = networkSession.bucketFor(current);
                                networkSession.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The first sample records 0 elapsed ms. Later ones record the
                                // time since the last sample; for example, a lastSampleTime of
                                // 1000 and a current time of 4500 record 3500 together with the
                                // bytes gathered since.
                                networkSession.record(networkSession.sampleCount > 0 ? (int) (elapsedRealtime - networkSession.lastSampleTime) : 0, networkSession.bytesAccumulated, networkSession.bucket);
                                networkSession.lastSampleTime = elapsedRealtime;
                                // After recording, the byte and time totals and the sliding window
                                // start again from empty, so older samples do not mix with the new
                                // network bucket.
                                networkSession.bytesAccumulated = 0L;
                                networkSession.totalBytes = 0L;
                                networkSession.totalTime = 0L;
                                SlidingWindow window = networkSession.window;
                                ((ArrayList) window.samples).clear();
                                window.sortOrder = -1;
                                window.nextIndex = 0;
                                window.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 28:
                ((PickupConfirmScreen) this.target).setLoading(false);
                return;
            default:
                ((Counter) this.target).count--;
                return;
        }
    }

    private final void loadFont() {
        EmojiLoader emojiLoader = (EmojiLoader) this.target;
        synchronized (emojiLoader.lock) {
            // When no callback is registered the fetch is skipped entirely; the check runs under
            // the lock shared with the delivery step below.
            if (emojiLoader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fetchFonts = emojiLoader.fetchFonts();
            int resultCode = fetchFonts.resultCode;
            if (resultCode == 2) {
                synchronized (emojiLoader.lock) {
                }
            }
            // Any non-zero code ends in the catch block. For example, code 1 reaches onFailed as
            // "fetchFonts result is not OK. (1)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            CallbackHolder callbackHolder;
            try {
                Method method = TypefaceTrace.traceMethod;
                // Each beginSection is closed in a finally block, so trace sections stay paired
                // even when typeface creation or metadata reading throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestHelper fontHelper = emojiLoader.fontHelper;
                Context context = emojiLoader.context;
                fontHelper.getClass();
                FontInfo[] fontInfo = new FontInfo[]{fetchFonts};
                TypefaceHolder typefaceHolder = TypefaceFactory.instance;
                Trace.beginSection(TraceName.build("TypefaceCompat.createFromFontInfo"));
                Typeface createFromFontInfo;
                try {
                    createFromFontInfo = TypefaceFactory.instance.createFromFontInfo(context, fontInfo, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer byteBuffer = MappedBuffers.map(emojiLoader.context, fetchFonts.uri);
                // The typeface and the mapped font buffer must both exist; either one missing is
                // reported as a failure.
                if (byteBuffer == null || createFromFontInfo == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    callbackHolder = new CallbackHolder(createFromFontInfo, MetadataReader.read(byteBuffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (emojiLoader.lock) {
                // The callback is read again under the lock because it may have been cleared
                // during loading, and then the result is dropped.
                LoadCallback loadCallback = emojiLoader.callback;
                if (loadCallback != null) {
                    loadCallback.onLoaded(callbackHolder);
                }
            }
            // finish() runs outside the lock on both the success and the failure path.
            emojiLoader.finish();
        } catch (Throwable th) {
            synchronized (emojiLoader.lock) {
                LoadCallback loadCallback = emojiLoader.callback;
                if (loadCallback != null) {
                    loadCallback.onFailed(th);
                }
            }
            emojiLoader.finish();
        }
    }

    public DispatchRunnable2(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * The kind is fixed at 11, the analytics dispatch, whatever int is passed.
     */
    public DispatchRunnable2(AudioSessionHost audioSessionHost, int i) {
        this.classId = 11;
        this.target = audioSessionHost;
    }

    /**
     * The kind is fixed at 12 and the delivery target becomes the target; the host argument is not
     * stored.
     */
    public DispatchRunnable2(AudioSessionHost audioSessionHost, DeliveryTarget deliveryTarget) {
        this.classId = 12;
        this.target = deliveryTarget;
    }
}
