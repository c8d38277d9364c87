/*
 * One class used in several unrelated roles, each giving the three untyped fields started, shared
 * and pending its own meaning, so an instance must only be used through the methods that match how
 * it was built. The roles include creating MediaCodec adapters, tracking the default network,
 * holding a message with an optional exception, forwarding single-result callbacks, queueing
 * task-completion listeners, starting a named looper thread and comparing type parameters.
 * getInstance lazily builds one process-wide connectivity instance from the application context.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;

public class MediaCodecAdapterFactory implements CodecAdapterFactory, PairEquality, ResultObserver {

    /**
     * Built with started true, so start and network registration return early, onSuccess is
     * ignored and onError goes to UndeliverableErrors.
     */
    public static final MediaCodecAdapterFactory DISABLED = new MediaCodecAdapterFactory(true, null, null);
    public static final Object LOCK = new Object();
    /**
     * Read twice in getInstance, around the class lock; volatile makes the published instance
     * visible to other threads.
     */
    public static volatile MediaCodecAdapterFactory instance;
    public static volatile MediaCodecAdapterFactory secondaryInstance;
    public Object pending;
    public Object shared;
    /**
     * A once-only flag in most roles: start and registerNetworkCallback stop early when it is set,
     * drain uses it to block a second drainer, and onError and onSuccess use it to decide
     * delivery.
     */
    public boolean started;

    public MediaCodecAdapterFactory(boolean started, Object shared, Object pending) {
        this.started = started;
        this.shared = shared;
        this.pending = pending;
    }

    public MediaCodecAdapterFactory(Object shared, Object pending) {
        this.shared = shared;
        this.pending = pending;
    }

    public MediaCodecAdapterFactory() {}

    /**
     * Network role: pending becomes the listener set, and shared an ExchangeHolder tying together
     * the callback, a lazily fetched ConnectivityManager and a JSArgument wrapping this instance.
     */
    public MediaCodecAdapterFactory(Context context) {
        pending = new HashSet();
        ContextServiceSupplier serviceSupplier = new ContextServiceSupplier(context, false);
        LazyInstanceHolder holder = new LazyInstanceHolder(serviceSupplier);
        JSArgument jSArgument = new JSArgument(this);
        ExchangeHolder exchangeHolder = new ExchangeHolder();
        exchangeHolder.source = new DefaultNetworkCallback(exchangeHolder, 4);
        exchangeHolder.state = holder;
        exchangeHolder.target = jSArgument;
        shared = exchangeHolder;
    }

    public static MediaCodecAdapterFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaCodecAdapterFactory.class) {
                if (instance == null) {
                    // The application context is used so the singleton holds no reference to a
                    // shorter-lived context.
                    instance = new MediaCodecAdapterFactory(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static MediaCodecAdapterFactory ofMessage(String str) {
        return new MediaCodecAdapterFactory(false, str, null);
    }

    public static MediaCodecAdapterFactory ofError(String str, Exception exc) {
        return new MediaCodecAdapterFactory(false, str, exc);
    }

    /**
     * Runs the pending consumer on downstream first; on a non-fatal failure it sets started so
     * later errors go to global reporting, disposes downstream, and gives the observer a disposed
     * placeholder before the error, keeping subscribe ahead of onError.
     */
    @Override
    public void subscribe(Disposable downstream) {
        ResultObserver observer = (ResultObserver) this.shared;
        try {
            ((ValueConsumer) this.pending).accept(downstream);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            this.started = true;
            downstream.dispose();
            observer.subscribe(DisposedState.INSTANCE);
            observer.onError(th);
            return;
        }
        observer.subscribe(downstream);
    }

    /**
     * Only the first call creates the thread; shared becomes the thread and pending a Handler on
     * its looper, built after start so the looper comes from a running thread.
     */
    public void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        LooperThread looperThread = new LooperThread("LogPersistenceManagerThread", 1);
        looperThread.owner = this;
        this.shared = looperThread;
        ((LooperThread) looperThread).start();
        this.pending = new Handler(((LooperThread) this.shared).getLooper());
    }

    @Override
    public boolean matches(ErrorTypeName first, ErrorTypeName second) {
        boolean started = this.started;
        ResolutionTable resolutionTable1 = (ResolutionTable) this.shared;
        ResolutionTable resolutionTable2 = (ResolutionTable) this.pending;
        first.getClass();
        second.getClass();
        if (first.equals(second)) {
            return true;
        }
        ClassifierDescriptor descriptor1 = first.getDescriptor();
        ClassifierDescriptor descriptor2 = second.getDescriptor();
        if (!(descriptor1 instanceof TypeParameter) || !(descriptor2 instanceof TypeParameter)) {
            return false;
        }
        return Defaults.INSTANCE.areEqual((TypeParameter) descriptor1, (TypeParameter) descriptor2, started, new TypeMatcher(1, resolutionTable1, resolutionTable2));
    }

    /**
     * Linear scan in which the first entry with a matching id decides; an id not found gives
     * false.
     */
    public boolean isSelected(long trackId) {
        List entries = (List) ((TrackState) this.pending).entries;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            TrackEntry entry = (TrackEntry) entries.get(i);
            if (IdComparator.same(entry.id, trackId)) {
                return entry.selected;
            }
        }
        return false;
    }

    @Override
    public AsyncCodecAdapter createCodec(CityPicker args) throws IOException {
        String codecName = ((CodecInfo) args.codecInfo).name;
        AsyncCodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            BufferEnqueuer enqueuer;
            int flags;
            if (this.started && Build.VERSION.SDK_INT >= 36) {
                enqueuer = new DirectBufferEnqueuer(mediaCodec, 19);
                flags = 4;
            } else {
                enqueuer = new AsyncBufferEnqueuer(mediaCodec, (HandlerThread) ((HandlerThreadSupplier) this.pending).get());
                flags = 0;
            }
            adapter = new AsyncCodecAdapter(mediaCodec, (HandlerThread) ((HandlerThreadSupplier) this.shared).get(), enqueuer, (CodecListener) args.listener);
            // The trace section covers only codec and adapter creation; configuration runs outside
            // it.
            Trace.endSection();
            Surface surface = (Surface) args.surface;
            int configureFlags = (surface == null && ((CodecInfo) args.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) ? flags | 8 : flags;
            AsyncCodecAdapter.initialize(adapter, (MediaFormat) args.format, surface, (MediaCrypto) args.crypto, configureFlags);
            return adapter;
        } catch (Exception e) {
            // Releases the adapter once it exists, which covers its codec, or else the raw codec,
            // and then rethrows.
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * Skipped when already registered or when no listener is waiting.
     */
    public void registerNetworkCallback() {
        boolean registered;
        if (this.started) {
            return;
        }
        HashSet listeners = (HashSet) this.pending;
        if (listeners.isEmpty()) {
            return;
        }
        ExchangeHolder exchangeHolder = (ExchangeHolder) this.shared;
        LazyInstanceHolder holder = (LazyInstanceHolder) exchangeHolder.state;
        // The current connectivity is recorded before registering, so active is set even before
        // the first callback arrives.
        exchangeHolder.active = ((ConnectivityManager) holder.get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) holder.get()).registerDefaultNetworkCallback((DefaultNetworkCallback) exchangeHolder.source);
            registered = true;
        } catch (RuntimeException e) {
            // Level 5 is Log.WARN.
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                io.sentry.android.core.SentryLogcatAdapter.w("ConnectivityMonitor", "Failed to register callback", e);
            }
            registered = false;
        }
        // started becomes true only on success, so a failed registration is retried on the next
        // call.
        this.started = registered;
    }

    public String getName() {
        return (String) this.shared;
    }

    /**
     * Creates the queue lazily under the lock on shared, which must already be non-null.
     */
    public void enqueue(TaskCompletionListener onComplete) {
        synchronized (this.shared) {
            if (((ArrayDeque) this.pending) == null) {
                this.pending = new ArrayDeque();
            }
            ((ArrayDeque) this.pending).add(onComplete);
        }
    }

    public void drain(Task voidTask) {
        synchronized (this.shared) {
            if (((ArrayDeque) this.pending) == null) {
                return;
            }
            // A second caller finds started set and returns, leaving its listeners to the drain
            // already running.
            if (this.started) {
                return;
            }
            this.started = true;
        }
        while (true) {
            TaskCompletionListener onCompleteSource;
            synchronized (this.shared) {
                onCompleteSource = (TaskCompletionListener) ((ArrayDeque) this.pending).poll();
                if (onCompleteSource == null) {
                    this.started = false;
                    return;
                }
            }
            // Listeners run outside the lock, so they may enqueue more; the loop runs until the
            // queue is empty, then clears started under the lock so a later drain can start.
            onCompleteSource.onComplete(voidTask);
        }
    }

    @Override
    public void onError(Throwable th) {
        // Once started is set by a failed subscribe, errors go to global reporting, so the
        // observer gets at most the one error already sent.
        if (this.started) {
            UndeliverableErrors.report(th);
        } else {
            ((ResultObserver) this.shared).onError(th);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A success after a failed subscribe is dropped.
        if (this.started) {
            return;
        }
        ((ResultObserver) this.shared).onSuccess(obj);
    }
}
