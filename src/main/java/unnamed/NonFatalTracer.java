/*
 * Reports non-fatal exceptions and keeps a bounded in-memory log. trackNonFatal first checks, in
 * order, a disabled flag, a lazily computed enable check and a CRASH_REPORT feature limit. It then
 * takes a permit from a rate limiter shared through the static registry and hands either the
 * report or a drop notice to the configured executor. addLog appends timestamped entries to a
 * buffer that is trimmed from the oldest end while holding the deque's lock.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class NonFatalTracer {
    /**
     * Rate limiters keyed by name; the constructor always uses one key, so every tracer instance
     * shares a single budget.
     */
    public static final ConcurrentHashMap tracers = new ConcurrentHashMap<>();
    public final TracerConfig config;
    public final TracerLogger logger;
    public final WriterContext logBuffer;
    public final FlagBuilder featureFlags;
    public final CrashReporter crashReporter;
    public final DeferredValue enabled;
    public final RateLimiter rateLimiter;
    public final AtomicInteger droppedCount;
    public volatile boolean disabled;

    public NonFatalTracer(TracerConfig config2, TracerLogger logger) {
        this.config = config2;
        this.logger = logger;
        this.logBuffer = new WriterContext(9, (byte) 0);
        this.featureFlags = config2.featureFlags;
        this.crashReporter = new CrashReporter(config2, this.featureFlags);
        this.enabled = LazyFactory2.createLazy(LazyInitMode.PUBLICATION, new EnabledLazyInitializer(this, 18));
        ConcurrentHashMap registry = tracers;
        Object obj = registry.get("com.vk.id.tracking.tracer");
        // The get followed by putIfAbsent lets two threads race to create the limiter. Whichever
        // insert wins is kept and the other object is discarded, so all instances end up holding
        // the same limiter.
        if (obj == null) {
            obj = new RateLimiter(Long.MAX_VALUE);
            Object putIfAbsent = registry.putIfAbsent("com.vk.id.tracking.tracer", obj);
            if (putIfAbsent != null) {
                obj = putIfAbsent;
            }
        }
        this.rateLimiter = (RateLimiter) obj;
        this.droppedCount = new AtomicInteger();
    }

    public static void trackNonFatal(NonFatalTracer tracer, Throwable th) {
        if (tracer.disabled) {
            Log.d("Tracer", "Tracer is disabled");
            return;
        }
        // The enabled value comes from a publication-mode lazy, so it is computed on first access
        // and the stored result is reused after that.
        if (!((Boolean) tracer.enabled.getValue()).booleanValue()) {
            return;
        }
        if (tracer.featureFlags.isLimited("CRASH_REPORT")) {
            io.sentry.android.core.SentryLogcatAdapter.e("Tracer", "Feature CRASH_REPORT limited");
            return;
        }
        AtomicInteger remaining = tracer.rateLimiter.remaining;
        int count;
        // Takes one permit from the shared budget, or counts the report as dropped when none is left
        do {
            count = remaining.get();
            if (count < 1) {
                Log.d("Tracer", "Can't handle non fatal exception. Max non fatal count is reached.");
                tracer.droppedCount.incrementAndGet();
                ((Executor) tracer.config.dispatchers.executor).execute(new DroppedLogger(tracer, 17));
                return;
            }
        } while (!remaining.compareAndSet(count, count - 1));
        ((Executor) tracer.config.dispatchers.executor).execute(new DispatchRunnable4(24, tracer, th));
    }

    public final void addLog(String s) {
        if (this.disabled) {
            Log.d("Tracer", "Tracer is disabled");
            return;
        }
        WriterContext buffer = this.logBuffer;
        // Messages are cut to 65500 characters, so a single entry plus its 36 overhead is exactly
        // 65536. That is not above the limit, so a new entry never evicts itself; only older
        // entries are removed.
        String message = StringSlicer.take(65500, s);
        LogEntry entry = new LogEntry(System.currentTimeMillis(), message);
        synchronized ((EntryDeque) buffer.entries) {
            ((EntryDeque) buffer.entries).addLast(entry);
            // Each entry counts its length plus 36; the oldest entries are dropped above 65536
            int total = buffer.totalLength;
            buffer.totalLength = message.length() + 36 + total;
            while (buffer.totalLength > 65536) {
                LogEntry removed = (LogEntry) ((EntryDeque) buffer.entries).removeFirst();
                buffer.totalLength -= removed.message.length() + 36;
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
