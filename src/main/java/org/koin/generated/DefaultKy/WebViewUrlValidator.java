/*
 * Checks a URI for a web view. A null or non-hierarchical URI is reported both as an auth event
 * and as a web view error and is rejected with false, while a hierarchical one yields null. The
 * logger and event handler are created lazily, once, under synchronization on first use.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import sid.sdk.auth.utils.events.AuthEvents;

import unnamed.DeferredValue;
import kotlin.Result.Failure;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public abstract class WebViewUrlValidator {
    public static final DeferredValue eventsLazy;
    public static final DeferredValue loggerLazy;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        loggerLazy = LazyFactory2.createLazy(lazyThreadSafetyMode, ElementDependencyResolver.instance);
        eventsLazy = LazyFactory2.createLazy(lazyThreadSafetyMode, AuthEventsHandlerProvider.instance);
    }

    public static final Boolean checkUri(Uri uri) {
        // A null URI is reported with a null address and the error flag set to true.
        if (uri == null) {
            AuthResultReporter.reportAuthEvent((AuthResultReporter) loggerLazy.getValue(), null, true, 1);
            ((AuthSession) eventsLazy.getValue()).handleEvents(new AuthEvents.WebViewError((String) null, true));
            return Boolean.FALSE;
        } else if (!uri.isHierarchical()) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = uri.getScheme() + "://" + uri.getHost();
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            String str = (String) (!(result instanceof Failure) ? result : null);
            AuthResultReporter.reportAuthEvent((AuthResultReporter) loggerLazy.getValue(), str, false, 2);
            ((AuthSession) eventsLazy.getValue()).handleEvents(new AuthEvents.WebViewError(str, false));
            return Boolean.FALSE;
        } else {
            // Null means this check gives no verdict for hierarchical URIs.
            return null;
        }
    }
}
