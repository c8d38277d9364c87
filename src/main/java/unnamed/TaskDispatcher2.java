package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioDescriptor;
import android.os.Handler;
import android.os.SystemClock;
import android.window.OnBackInvokedDispatcher;

import io.sentry.exception.SentryHttpClientException;

import java.util.ConcurrentModificationException;

public final class TaskDispatcher2 implements io.sentry.EventProcessor, ActionConsumer, Applier {
    public final int kind;

    public TaskDispatcher2(int kind) {
        this.kind = kind;
    }

    public static SigningInfo signingInfoOf(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    public static ImageDecoder.Source toImageSource(Object source) {
        return (ImageDecoder.Source) source;
    }

    public static AudioDescriptor toAudioDescriptor(Object descriptor) {
        return (AudioDescriptor) descriptor;
    }

    public static OnBackInvokedDispatcher toBackInvokedDispatcher(Object dispatcher) {
        return (OnBackInvokedDispatcher) dispatcher;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The capacity is only a sizing hint. The message is prefix followed by index.
     */
    public static void throwIndexOutOfBounds(int capacity, int index, Object prefix) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(index).toString());
    }

    public static void throwAssertion(Object value) {
        throw new AssertionError(value);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentValue(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static CameraCharacteristics.Key flashTorchMaxLevelKey() {
        return CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL;
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    // drops events that should not be reported: silent errors and some gateway/server HTTP codes
    public io.sentry.SentryEvent process(io.sentry.SentryEvent event, io.sentry.Hint hint) {
        Throwable error = event.getThrowable();
        if (error instanceof SilentException) {
            return null;
        }
        if (error instanceof SentryHttpClientException) {
            String str = error.getMessage();
            if (str != null) {
                // The hash only narrows the candidates; equals confirms the exact message.
                // Messages for 502, 503, 504 and 556 drop the event. A null message or any other
                // text keeps it.
                int hash = str.hashCode();
                if (hash != 128719707) {
                    if (hash != 128719708) {
                        if (hash != 128719709) {
                            if (hash == 128719866 && str.equals("HTTP Client Error with status code: 556")) {
                                return null;
                            }
                        } else if (str.equals("HTTP Client Error with status code: 504")) {
                            return null;
                        }
                    } else if (str.equals("HTTP Client Error with status code: 503")) {
                        return null;
                    }
                } else if (str.equals("HTTP Client Error with status code: 502")) {
                    return null;
                }
            }
        }
        return event;
    }

    @Override
    public Object apply(Object v) {
        TracedObject traced = (TracedObject) v;
        // Throws ClassCastException unless v is a TracedObject.
        return traced.getClass().getSimpleName();
    }

    @Override
    public void invoke(Object p0) {
        // Kinds 15 to 18 take a ServicePair; every other kind takes a SessionEvent.
        switch (this.kind) {
            case 15: {
                ServicePair pair = (ServicePair) p0;
                RecordingSession session = pair.session;
                // Only the pair that is the session's current track reports, and only while a
                // holder exists.
                if (pair == session.track && session.holder != null) {
                    BufferSpec buffer = session.buffer;
                    int sampleSize = buffer.sampleSize;
                    long duration;
                    // Frames use integer division, so a length of 4096 with sampleSize 4 gives
                    // 1024 and any remainder is dropped. With sampleSize -1, duration is
                    // Long.MIN_VALUE + 1.
                    if (sampleSize != -1) {
                        long frames = ((Chunk) buffer.data).length / sampleSize;
                        AudioOutput output = session.output;
                        output.getClass();
                        duration = AnalyticsKeys.durationOf(output.track.getSampleRate(), frames);
                    } else {
                        duration = -9223372036854775807L;
                    }
                    // elapsedRealtime is monotonic, so this gap is unaffected by wall-clock
                    // changes.
                    long sinceLastWrite = SystemClock.elapsedRealtime() - session.lastWriteTime;
                    SessionHolder holder = session.holder;
                    int length = ((Chunk) session.buffer.data).length;
                    long durationMs = AnalyticsKeys.toMillis(duration);
                    AudioEventDispatcher dispatcher = ((Lockable) holder.value).dispatcher;
                    Handler handler = dispatcher.handler;
                    // Without a handler the event is dropped and not queued.
                    if (handler != null) {
                        handler.post(new DispatchTask(dispatcher, length, durationMs, sinceLastWrite));
                    }
                }
                return;
            }
            case 16: {
                ServicePair pair = (ServicePair) p0;
                pair.getClass();
                // The counter drops on every call, even when no holder is attached.
                RecordingSession.instanceCount.getAndDecrement();
                SessionHolder holder = pair.session.holder;
                if (holder != null) {
                    int configId = pair.config.id;
                    DispatchAction action = new DispatchAction(15);
                    AudioEventDispatcher dispatcher = ((Lockable) holder.value).dispatcher;
                    Handler handler = dispatcher.handler;
                    if (handler != null) {
                        handler.post(new DispatchTask(dispatcher, action, 0));
                    }
                }
                return;
            }
            case 17: {
                ServicePair pair = (ServicePair) p0;
                RecordingSession session = pair.session;
                if (pair == session.track) {
                    SessionHolder holder = session.holder;
                    // The finish callback fires only for the current track while finishing is set.
                    if (holder != null && session.finishing) {
                        FinishCallback finishCallback = ((Lockable) holder.value).finishCallback;
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }
                }
                return;
            }
            case 18: {
                ServicePair pair = (ServicePair) p0;
                RecordingSession session = pair.session;
                // stopped is set only for the current track after a stop was requested.
                if (pair == session.track && session.stopRequested) {
                    session.stopped = true;
                }
                return;
            }
            default: {
                SessionHolder holder = ((SessionEvent) p0).session.holder;
                if (holder != null) {
                    RecorderImpl recorder = (Lockable) holder.value;
                    ListenerRecord listener;
                    // The listener is read under the recorder lock, and its callback is then
                    // touched under the listener's own lock. The two locks are never held
                    // together.
                    synchronized (recorder.lock) {
                        listener = recorder.listener;
                    }
                    if (listener != null) {
                        Object lock = listener.lock;
                        synchronized (lock) {
                            listener.callback.getClass();
                        }
                    }
                }
                return;
            }
        }
    }
}
