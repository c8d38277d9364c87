/*
 * Packs several small callbacks into one class; the int variant picks the body run by accept,
 * apply and test, while the other interface methods ignore it. accept and test send throwables to
 * Sentry's logcat adapter under a NetworkManager tag. apply extracts fields, copies a transformed
 * list or serializes experiments state. Static helpers cast values to platform types, return a
 * class literal, or build a message and throw.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaCodecInfo;
import android.telephony.CellSignalStrengthNr;
import android.util.Pair;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Nn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormatSymbols;

public final class TaskDispatcher implements FloatFormatter, CodecScorer, Applier, ApplyFunction, FrameIdMatcher, DependencyFactory, ErrorConsumer, ErrorPredicate, FunctionWithThrowable {

    // Selects which of the bundled callback bodies this instance runs.
    public final int variant;

    public TaskDispatcher(int i) {
        this.variant = i;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static CellSignalStrengthNr asCellSignalStrengthNr(Object obj) {
        return (CellSignalStrengthNr) obj;
    }

    /**
     * Always throws; for i = 3 and obj "x" the message ends with "subfield 3 is present but null:
     * x".
     */
    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    /**
     * Always throws, with the four values appended to str in argument order.
     */
    public static void throwIllegalState(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Appends both values to the caller's builder, so the caller's StringBuilder is changed before
     * the exception is thrown.
     */
    public static void throwIllegalArgument(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static Class cellSignalStrengthClass() {
        return CellSignalStrengthNr.class;
    }

    @Override
    public boolean matchesFourCc(int i, int i2, int i3, int i4, int i5) {
        // Two fixed three-value sequences are accepted; the last value must also match unless i is
        // 2, so (2, 67, 79, 77, 0) returns true while (1, 67, 79, 77, 0) returns false.
        if (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) {
            return true;
        }
        return i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
    }

    @Override
    public void accept(Object obj) {
        int i = this.variant;
        Throwable th = (Throwable) obj;
        // Variants 17, 18, 19 and 21 each log a distinct event label; any other variant logs as
        // disconnectEvent.
        switch (i) {
            case 17:
                io.sentry.android.core.SentryLogcatAdapter.e("NetworkManager", "openEvent", th);
                return;
            case 18:
                io.sentry.android.core.SentryLogcatAdapter.e("NetworkManager", "failEvent", th);
                return;
            case 19:
                io.sentry.android.core.SentryLogcatAdapter.e("NetworkManager", "reconnect", th);
                return;
            case 21:
                io.sentry.android.core.SentryLogcatAdapter.e("NetworkManager", "networkStateObserver", th);
                return;
            default:
                io.sentry.android.core.SentryLogcatAdapter.e("NetworkManager", "disconnectEvent", th);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.variant;
        // Unlisted variants fall to the default, which casts the input to Activity, so a
        // non-Activity input there throws ClassCastException.
        switch (i) {
            case 6:
                return ((DataRecord) obj).second;
            case 7:
                return ((DataRecord) obj).third;
            case 8:
                // Maps the snapshot's items through FailureThrower(18) and returns a copy of the
                // mapped list.
                return ListCopies.copyOf(CollectionsCompat.transformList(((ItemsProvider) obj).snapshot().items, new FailureThrower(18)));
            case 10:
                ExperimentsState experimentsState = (ExperimentsState) obj;
                experimentsState.getClass();
                ExperimentsStore experimentsStore = ExperimentsHolder.experiments;
                experimentsStore.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    experimentsStore.write(experimentsState, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                // An IOException from write is swallowed; the bytes written before it, possibly
                // none, are returned.
                return byteArrayOutputStream.toByteArray();
            case 12:
                return (MappedResult) obj;
            case 20:
                return (PairedKey) ((Pair) obj).first;
            default:
                return Nn.b((Activity) obj);
        }
    }

    @Override
    public Dependency[] createDependencies() {
        // Builds a new one-element array on every call.
        return new Dependency[]{new FlaggedDependency(DependencyDefaults.DEFAULT, 16)};
    }

    @Override
    public String format(float f) {
        iu5[] kPropertyArr = MapPriceOnlyFilterDialog.delegates;
        DecimalFormatSymbols symbols = PriceFormatSymbols.symbols;
        return PriceFormatter.formatPrice(f, false);
    }

    @Override
    public int isSoftwareCodec(Object obj) {
        CodecEntry codecEntry = (CodecEntry) obj;
        String str = codecEntry.codecName;
        // Scores 1 for names starting with OMX.google or c2.android, else 0;
        // "c2.android.avc.decoder" scores 1 and "OMX.vendor.decoder" scores 0.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : 0;
    }

    @Override
    public boolean test(Object obj) {
        int i = this.variant;
        Throwable th = (Throwable) obj;
        // Only variant 22 checks for a socket timeout; every other variant logs the throwable as
        // networkStateObserver and returns true.
        switch (i) {
            case 22:
                return th instanceof SocketTimeoutException;
            default:
                io.sentry.android.core.SentryLogcatAdapter.e("NetworkManager", "networkStateObserver", th);
                return true;
        }
    }
}
