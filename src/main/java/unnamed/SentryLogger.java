/*
 * Helpers that send error and warning events to Sentry, plus a builder for an emoji font
 * configuration. logError and logWarning only fix the level and delegate to reportToSentry.
 * reportToSentry builds an event holding the message, its text arguments and a fixed environment,
 * then captures it. loadEmojiFontConfig finds a system-installed emoji font provider, collects its
 * signing certificates and wraps a font request in a config, or returns null when no usable
 * provider exists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SentryLogger {
    public static void logError(String message, Throwable throwable) {
        io.sentry.SentryLevel level = io.sentry.SentryLevel.ERROR;
        level.getClass();
        reportToSentry(level, throwable, message);
    }

    public static final void logWarning(Throwable throwable, String message, Object... args) {
        io.sentry.SentryLevel level = io.sentry.SentryLevel.WARNING;
        // The arguments are copied before being passed on. Unlike logError, this method takes the
        // throwable before the message.
        reportToSentry(level, throwable, message, Arrays.copyOf(args, args.length));
    }

    public static ProductViewHolder loadEmojiFontConfig(Context context) {
        CacheKey3 signatureResolver;
        // The signature resolver depends on the API level: PackageSignatureResolver from Android P
        // (API 28) on, and CacheKey3 below it.
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P) {
            signatureResolver = new PackageSignatureResolver();
        } else {
            signatureResolver = new CacheKey3();
        }

        PackageManager packageManager = context.getPackageManager();
        NullChecks.checkNotNull(packageManager, "Package manager required to locate emoji font provider");

        // Finding no provider for this action is not an error; it just leads to a null config.
        Intent emojiProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(emojiProviderIntent, 0);

        ProviderInfo providerInfo = null;
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo info = resolveInfo.providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo appInfo = info.applicationInfo;
            if (appInfo == null) {
                continue;
            }
            // Only a provider from an app with the system flag is accepted, and the first one
            // found wins. Entries without provider or application info are skipped.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                providerInfo = info;
                break;
            }
        }

        EmojiFontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;

                // Each signature of the provider's package becomes one byte array, and together
                // they form a single certificate set for the request.
                Signature[] rawSignatures = signatureResolver.getSignatures(packageManager, packageName);
                List<byte[]> signatureBytes = new ArrayList<>();
                for (Signature signature : rawSignatures) {
                    signatureBytes.add(signature.toByteArray());
                }

                List<List<byte[]>> certificates = Collections.singletonList(signatureBytes);
                fontRequest = new EmojiFontRequest(authority, packageName, "emojicompat-emoji-font", null, null, certificates);
            } catch (PackageManager.NameNotFoundException e) {
                io.sentry.android.core.SentryLogcatAdapter.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }

        ProductViewHolder config = null;
        if (fontRequest != null) {
            config = new ProductViewHolder(new FontRequestConfig(context, fontRequest));
        }
        return config;
    }

    /**
     * Each argument becomes text through String.valueOf, so null arguments appear as "null". The
     * event is sent through the hub returned by io.sentry.Sentry.getCurrentScopes().
     */
    public static final void reportToSentry(io.sentry.SentryLevel level, Throwable throwable, String message, Object... args) {
        // getClass works as a null check on level, so a null level throws before any event is
        // built.
        level.getClass();
        io.sentry.SentryEvent event = new io.sentry.SentryEvent();
        event.setLevel(level);
        event.setThrowable(throwable);

        io.sentry.protocol.Message sentryMessage = new io.sentry.protocol.Message();
        sentryMessage.setMessage(message);
        ArrayList argStrings = new ArrayList(args.length);
        for (Object arg : args) {
            argStrings.add(String.valueOf(arg));
        }
        // The argument texts go through CollectionsKt.o0 and then BadgeFormatter.format with the
        // default separators. A null result leaves the params null; otherwise the params get a new
        // ArrayList copy.
        List formattedArgs = (List) BadgeFormatter.format(CollectionsKt.o0(argStrings), ListSeparators.DEFAULT);
        sentryMessage.setParams(formattedArgs != null ? new ArrayList(formattedArgs) : null);
        event.setMessage(sentryMessage);
        // The environment is always "Release", whatever build is running.
        event.setEnvironment("Release");

        io.sentry.IScopes hub = io.sentry.Sentry.getCurrentScopes();
        // getClass throws a NullPointerException if no scopes are returned, so nothing is captured
        // in that case.
        hub.getClass();
        hub.captureEvent(event, new io.sentry.Hint());
    }
}
