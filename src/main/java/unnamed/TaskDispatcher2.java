/*
 * Serves two roles. As a Sentry event processor, its process method returns null for some events
 * and returns the event unchanged otherwise. Its static one-line helpers read a platform field or
 * constant, cast an Object to a platform type, or throw a standard exception built from their
 * argument. The constructor stores kind.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioDescriptor;
import android.window.OnBackInvokedDispatcher;

import io.sentry.exception.SentryHttpClientException;

import java.util.ConcurrentModificationException;

public final class TaskDispatcher2 implements io.sentry.EventProcessor {
    public final int kind;

    public TaskDispatcher2(int kind) {
        this.kind = kind;
    }

    public static SigningInfo signingInfoOf(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    /**
     * Each cast helper throws ClassCastException when the object has another type, and passes null
     * through as null.
     */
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
     * The message is prefix followed by index, so prefix "Index: " with index 4 gives "Index: 4";
     * capacity only pre-sizes the builder.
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

    /**
     * value.toString() runs first, so a null value raises NullPointerException instead of
     * IllegalArgumentException.
     */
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
        // getThrowable may return null; a null throwable fails both instanceof tests, so such an
        // event is kept.
        Throwable error = event.getThrowable();
        if (error instanceof SilentException) {
            return null;
        }
        if (error instanceof SentryHttpClientException) {
            String message = error.getMessage();
            if (message != null) {
                // The hashCode checks narrow the message to one candidate, and equals then
                // confirms the exact text, so a different message that shares a hash still passes
                // through; a null message skips all checks and the event is kept.
                int hash = message.hashCode();
                if (hash != 128719707) {
                    if (hash != 128719708) {
                        if (hash != 128719709) {
                            if (hash == 128719866 && message.equals("HTTP Client Error with status code: 556")) {
                                return null;
                            }
                        } else if (message.equals("HTTP Client Error with status code: 504")) {
                            return null;
                        }
                    } else if (message.equals("HTTP Client Error with status code: 503")) {
                        return null;
                    }
                } else if (message.equals("HTTP Client Error with status code: 502")) {
                    return null;
                }
            }
        }
        return event;
    }

    // apply (Applier): a tracing helper's simple class name of a TracedObject (library code).
    // invoke (ActionConsumer), kinds 15-18 and default: media3 audio recording-session callbacks (library code; MultiTaskRunnable2 kind 16 and FlagValueProvider.kt kind 15, neither in the program, create them).
}
