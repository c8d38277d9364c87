/*
 * Bundles many single-method callbacks into one class, where the kind field picks the behaviour
 * only in toString and invoke. The twelve static instances with kinds 16 to 27 each return one
 * configuration flag from invoke, after first touching that flag's provider. The other methods do
 * not read kind. Only hasCapacity keeps state, holding a counter, timestamp and cached answer in
 * FileCountCheck behind its lock. The rest cover protocol parsing, stack-trace trimming, media and
 * intent adapters, module version choice and logging.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.SystemClock;

import com.huawei.wisesecurity.ucs.credential.outer.HACapability;
import com.yandex.authsdk.YandexAuthToken;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.text.CharsKt;

import ru.talvira.app.screens.AppScreen;
import kotlin.jvm.internal.Reflection;

public final class AppHelpers implements InstanceFactory, ExtractorSourceSetter, RetrieverSourceSetter, FailureListener, HACapability, StackTraceTrimmer, AuthIntentParser, VersionSelectionPolicy, EventCallback, CapacityCheck, RootNavigationFactory {
    /**
     * Kinds 16 to 26 each have their own case in invoke; SWITCH_FLAG's kind 27 has none and is
     * served by the default branch.
     */
    public static final AppHelpers TOGGLE_FLAG = new AppHelpers(16);
    public static final AppHelpers FIRST_INT_FLAG = new AppHelpers(17);
    public static final AppHelpers FIRST_STRING_FLAG = new AppHelpers(18);
    public static final AppHelpers FIRST_LONG_FLAG = new AppHelpers(19);
    public static final AppHelpers SECOND_LONG_FLAG = new AppHelpers(20);
    public static final AppHelpers THIRD_LONG_FLAG = new AppHelpers(21);
    public static final AppHelpers SECOND_INT_FLAG = new AppHelpers(22);
    public static final AppHelpers SECOND_STRING_FLAG = new AppHelpers(23);
    public static final AppHelpers THIRD_INT_FLAG = new AppHelpers(24);
    public static final AppHelpers LIMIT_FLAG = new AppHelpers(25);
    public static final AppHelpers FOURTH_INT_FLAG = new AppHelpers(26);
    public static final AppHelpers SWITCH_FLAG = new AppHelpers(27);
    /**
     * Fixed at construction; kinds without a case fall to the default branch of whichever switch
     * reads them.
     */
    public final int kind;

    public AppHelpers(int i) {
        this.kind = i;
    }

    public AppHelpers() {
        // Kind 1 has no case in either switch, so invoke returns the switch flag and toString uses
        // Object's form.
        this.kind = 1;
        // Reading these makes sure both holders are initialised.
        DefaultEntry defaultEntry = DefaultEntries.DEFAULT;
        EmptyEntry emptyEntry = EmptyEntry.INSTANCE;
    }

    // Reads the 15-bit value stored in slot i of the packed long.
    public static final int unpackComponent(int i, long packed) {
        // Each slot is 15 bits wide, so slot i starts at bit 15*i and the mask 32767 keeps only
        // those bits; for packed = (5L << 15) | 7, slot 0 gives 7 and slot 1 gives 5.
        return ((int) (packed >> (i * 15))) & 32767;
    }

    /**
     * Matching is exact and case-sensitive, so "HTTP/1.1" is rejected; if Errors.fail returns
     * instead of throwing, callers receive null.
     */
    public static HttpProtocol parseProtocol(String protocol) {
        if (protocol.equals("http/1.0")) {
            return HttpProtocol.HTTP_1_0;
        }
        if (protocol.equals("http/1.1")) {
            return HttpProtocol.HTTP_1_1;
        }
        if (protocol.equals("h2_prior_knowledge")) {
            return HttpProtocol.H2_PRIOR_KNOWLEDGE;
        }
        if (protocol.equals("h2")) {
            return HttpProtocol.HTTP_2;
        }
        if (protocol.equals("spdy/3.1")) {
            return HttpProtocol.SPDY_3;
        }
        if (protocol.equals("quic")) {
            return HttpProtocol.QUIC;
        }
        // Any value starting with h3, such as h3-29, maps to HTTP_3; this prefix test runs only
        // after every exact match has failed.
        if (kotlin.text.StringsKt.startsWith(protocol, "h3", false)) {
            return HttpProtocol.HTTP_3;
        }
        Errors.fail("Unexpected protocol: ".concat(protocol));
        return null;
    }

    // Collapses repeated call cycles, keeping at most ten repetitions of each.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        // Maps each frame to the index where it was most recently recorded, so a repeat measures
        // its cycle length from that occurrence.
        HashMap<StackTraceElement, Integer> map = new HashMap<>();
        // The output can never be longer than the input, so a buffer of the input length is
        // enough.
        StackTraceElement[] stackTraceElementArr = new StackTraceElement[stackTrace.length];
        int size = 0;
        int repeats = 1;
        int index = 0;
        while (index < stackTrace.length) {
            StackTraceElement stackTraceElement = stackTrace[index];
            Integer previous = map.get(stackTraceElement);
            boolean repeated = false;
            if (previous != null) {
                int previousIndex = previous.intValue();
                // A frame seen before marks a candidate cycle: the block from its earlier index up
                // to index - 1 must recur starting at index. For A B A B C, at index 2 A was last
                // at 0, so frames 0 and 1 are compared with frames 2 and 3, and they match.
                int cycleLength = index - previousIndex;
                // A candidate cycle that would run past the end is not compared, so its frames are
                // copied one at a time.
                if (index + cycleLength <= stackTrace.length) {
                    repeated = true;
                    for (int offset = 0; offset < cycleLength; offset++) {
                        if (!stackTrace[previousIndex + offset].equals(stackTrace[index + offset])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            int last = index;
            if (repeated) {
                int cycleLength = index - previous.intValue();
                // repeats counts the first copy too, so blocks stop being copied once ten are in
                // the output, while the index still skips over them.
                if (repeats < 10) {
                    System.arraycopy(stackTrace, index, stackTraceElementArr, size, cycleLength);
                    size += cycleLength;
                    repeats++;
                }
                // The whole matched block is consumed at once, whether or not it was copied.
                last = index + cycleLength - 1;
            } else {
                stackTraceElementArr[size] = stackTrace[index];
                size++;
                // Any frame outside a cycle resets the count, so a later cycle again gets up to
                // ten copies.
                repeats = 1;
            }
            // Only the frame that started this step is recorded; other frames inside a skipped
            // block keep their older index.
            map.put(stackTraceElement, Integer.valueOf(index));
            index = last + 1;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[size];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, size);
        // When nothing was dropped the caller gets the original array back rather than the copy.
        return size < stackTrace.length ? stackTraceElementArr2 : stackTrace;
    }

    // Dimensions without a pixel value count as unbounded.
    @Override
    public boolean bothExceedLimit(ScaleType size) {
        // Both sides must be strictly above 100: a width of 150 pixels with a non-pixel height
        // gives true, while a width of exactly 100 gives false.
        return (size.width instanceof PixelDimension ? ((PixelDimension) size.width).pixels : Integer.MAX_VALUE) > 100
                && (size.height instanceof PixelDimension ? ((PixelDimension) size.height).pixels : Integer.MAX_VALUE) > 100;
    }

    // Recounts the directory entries at most every 30 calls or 30 seconds.
    @Override
    public boolean hasCapacity() {
        boolean belowLimit;
        Object obj = FileCountCheck.LOCK;
        // The counter, timestamp and cached answer live in FileCountCheck and are read and written
        // only under its LOCK, so concurrent callers share one recount.
        synchronized (obj) {
            int i = FileCountCheck.checkCount;
            FileCountCheck.checkCount = i + 1;
            // The counter is read before it is incremented, so after a reset the recount happens
            // on the 31st call, or sooner once 30000 ms of uptime have passed since the last
            // recount.
            if (i >= 30 || SystemClock.uptimeMillis() > FileCountCheck.lastCheckTime + 30000) {
                FileCountCheck.checkCount = 0;
                FileCountCheck.lastCheckTime = SystemClock.uptimeMillis();
                String[] strArrList = FileCountCheck.directory.list();
                // File.list returns null when the directory cannot be listed; that is treated as
                // empty, which counts as below the limit.
                if (strArrList == null) {
                    strArrList = new String[0];
                }
                // The comparison is strict: 799 entries still leave capacity, 800 do not.
                FileCountCheck.belowLimit = strArrList.length < 800;
            }
            belowLimit = FileCountCheck.belowLimit;
        }
        return belowLimit;
    }

    @Override
    public Object create(DependencyResolver furErrorDialogModule) {
        Object obj = FurErrorDialogController.DEFAULT;
        // The resolver must be a ModuleScope, otherwise this cast throws ClassCastException before
        // any controller is built.
        FurExternalNavigator navigator = (FurExternalNavigator) ((ModuleScope) furErrorDialogModule).get(FurExternalNavigator.class);
        return new FurErrorDialogController();
    }

    @Override
    public RootNavigation createRootNavigation(AppScreen appRoot, NavigationRule[] rules, IoScope ioScope, DelegateScreen delegateScreen) {
        // The rules array is copied, so later writes to the caller's array do not change this
        // navigation's rules.
        return new AppRootNavigation(appRoot, (NavigationRule[]) Arrays.copyOf(rules, rules.length), ioScope, delegateScreen);
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object obj) throws IOException {
        // The source object must be a ByteBuffer; any other type makes the cast throw
        // ClassCastException.
        ByteBuffer audioBytes = (ByteBuffer) obj;
        extractor.setDataSource(new ByteBufferMediaSource(audioBytes));
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object obj) {
        // This has the same ByteBuffer requirement as the extractor path and wraps the buffer the
        // same way for metadata reads.
        ByteBuffer audioBytes = (ByteBuffer) obj;
        retriever.setDataSource(new ByteBufferMediaSource(audioBytes));
    }

    @Override
    public YandexAuthToken parseToken(Intent intent) {
        // Calling getClass throws NullPointerException for a null intent before any extra is read.
        intent.getClass();
        return (YandexAuthToken) IntentExtras.getParcelable(intent, "com.yandex.authsdk.EXTRA_TOKEN", YandexAuthToken.class);
    }

    @Override
    public VersionSelection selectVersion(Context context, String moduleName, VersionSource moduleAvailabilityClient) {
        VersionSelection selection = new VersionSelection();
        // A nonzero preferred version wins outright: result becomes -1 and the fallback version is
        // never queried.
        if ((selection.preferredVersion = moduleAvailabilityClient.getPreferredVersion(context, moduleName)) != 0) {
            selection.result = -1;
            return selection;
        }
        // The fallback is asked for only when the preferred version is 0. A nonzero fallback sets
        // result to 1, and if both are 0, result keeps whatever VersionSelection starts with.
        if ((selection.fallbackVersion = moduleAvailabilityClient.getFallbackVersion(context, moduleName, true)) != 0) {
            selection.result = 1;
        }
        return selection;
    }

    @Override
    public StringArrayException parseError(Intent intent) {
        // This uses the same null check as parseToken; the returned error is cast to
        // StringArrayException, so any other type throws ClassCastException.
        intent.getClass();
        return (StringArrayException) IntentExtras.getError(intent);
    }

    @Override
    public void onEvent(Context context, String moduleName, EventData event) {
        // The event must be an EventPayload; its data is logged under the module name, with the
        // value 1 passed first.
        EventLogger.getInstance().log(1, moduleName, ((EventPayload) event).data);
    }

    @Override
    public void onFailure(Exception e) {
        // The failure is routed through Sentry's logcat adapter with a fixed tag, so the exception
        // is logged but not rethrown.
        io.sentry.android.core.SentryLogcatAdapter.e("OptionalModuleUtils", "Failed to request modules install request", e);
    }

    @Override
    public String toString() {
        // Only kind 6 builds a custom string from the hash code in base 16 and Bundle's qualified
        // name; for example, a hash of 255 gives CreationExtras.Key@ff<android.os.Bundle>.
        switch (this.kind) {
            case 6:
                return StringConcat.concat("CreationExtras.Key@", Integer.toString(hashCode(), CharsKt.checkRadix(16)), "<", Reflection.getOrCreateKotlinClass(Bundle.class).getQualifiedName(), ">");
            default:
                return super.toString();
        }
    }

    @Override
    public Object invoke() {
        // Each case touches its provider before reading the flag value. Integer cases narrow a
        // stored Long with (int), which keeps only the low 32 bits, so 4294967297 becomes 1.
        switch (this.kind) {
            case 16:
                ToggleFlags toggleFlags = (ToggleFlags) ToggleFlagsProvider.INSTANCE.supplier.value;
                boolean zBooleanValue = ((Boolean) ToggleFlags.flag.get()).booleanValue();
                return Boolean.valueOf(zBooleanValue);
            case 17:
                List list = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.firstIntFlag.get()).longValue());
            case 18:
                List list2 = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return (String) ConfigFlags.firstStringFlag.get();
            case 19:
                List list3 = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return (Long) ConfigFlags.firstLongFlag.get();
            case 20:
                List list4 = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return (Long) ConfigFlags.secondLongFlag.get();
            case 21:
                List list5 = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return (Long) ConfigFlags.thirdLongFlag.get();
            case 22:
                List list6 = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.secondIntFlag.get()).longValue());
            case 23:
                List list7 = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return (String) ConfigFlags.secondStringFlag.get();
            case 24:
                List list8 = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.thirdIntFlag.get()).longValue());
            case 25:
                List list9 = FlagRegistry.entries;
                LimitFlags limitFlags = (LimitFlags) LimitFlagsProvider.INSTANCE.supplier.value;
                return Integer.valueOf((int) ((Long) LimitFlags.flag.get()).longValue());
            case 26:
                List list10 = FlagRegistry.entries;
                ConfigFlagsProvider.INSTANCE.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.fourthIntFlag.get()).longValue());
            // Reached by kind 27 and by every kind not listed above, including 1 from the
            // no-argument constructor.
            default:
                List list11 = FlagRegistry.entries;
                SwitchFlags switchFlags = (SwitchFlags) SwitchFlagsProvider.INSTANCE.supplier.value;
                return (Boolean) SwitchFlags.flag.get();
        }
    }
}
