/*
 * Reports whether a WebView can be used on this device. The WebView class must load, and then a
 * real WebView must be built and destroyed without error. The Context for that comes from a lazily
 * resolved value shared by all calls.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.webkit.WebView;

import kotlin.Unit;

import unnamed.DeferredValue;
import kotlin.Result.Failure;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public abstract class WebViewAvailability {
    /**
     * SYNCHRONIZED mode runs the given initializer at most once, even if several threads read the
     * value first.
     */
    public static final DeferredValue webViewLazy = LazyFactory2.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextDependencyResolver.INSTANCE);

    public static boolean isWebViewAvailable() {
        Object classResult;
        try {
            ResultCompanion companion = ResultValue.Companion;
            classResult = Class.forName("android.webkit.WebView");
        } catch (Throwable th) {
            ResultCompanion companion = ResultValue.Companion;
            classResult = new Failure(th);
        }
        // If class loading fails, the creation test is skipped and the method returns false.
        if (!(classResult instanceof Failure)) {
            // Creating a WebView fails on devices where the WebView provider is missing or broken
            Object createResult;
            try {
                // The instance is destroyed at once; it exists only to test construction.
                new WebView((Context) webViewLazy.getValue()).destroy();
                createResult = Unit.INSTANCE;
            } catch (Throwable th2) {
                ResultCompanion companion = ResultValue.Companion;
                createResult = new Failure(th2);
            }
            // Unit is non-null, so successful construction returns true, and every caught error
            // leads to false.
            if ((createResult instanceof Failure ? null : createResult) != null) {
                return true;
            }
        }
        return false;
    }
}
