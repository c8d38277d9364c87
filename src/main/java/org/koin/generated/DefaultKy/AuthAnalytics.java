/*
 * Builds and sends an authorization analytics event that records whether the resolved
 * authorization button colour equals the primary button colour resource. Two static lazy holders,
 * both created in SYNCHRONIZED mode, supply the Android Context and the reporting state.
 * trackAuthEvent reads both holders on every call, collects partner, session and package data from
 * the reporting state, and hands one OpenWebViewForAuth event to that state's reporter.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import sid.sdk.auth.R;

import unnamed.DeferredValue;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;

public abstract class AuthAnalytics {
    /**
     * Resolved through ContextResolver.INSTANCE on first getValue; trackAuthEvent reads it twice
     * per call.
     */
    public static final DeferredValue contextLazy;
    /**
     * Resolved through ScreenDependencyResolver.instance and cast to AuthResultReporter when read.
     */
    public static final DeferredValue stateLazy;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        contextLazy = LazyFactory2.createLazy(mode, ContextResolver.INSTANCE);
        stateLazy = LazyFactory2.createLazy(mode, ScreenDependencyResolver.instance);
    }

    public static void trackAuthEvent() {
        DeferredValue contextHolder = contextLazy;
        int primaryColor = ((Context) contextHolder.getValue()).getColor(R.color.color_sid_button_primary);
        // Логика определения цвета кнопки авторизации
        int buttonColor = ButtonColorResolver.resolveButtonColor((Context) contextHolder.getValue(), null);
        AuthResultReporter value = (AuthResultReporter) stateLazy.getValue();
        // A plain int comparison of colour values: if the resolver returns the same value as
        // R.color.color_sid_button_primary, the event carries the text "true", otherwise "false".
        boolean sameColor = primaryColor == buttonColor;
        String partnerId = ((StandsStorage) value.authConfig).getPartnerId();
        String packageName = AppInfo.getPackageName2();
        String sessionId = ((AuthSession) value.session).sessionId;
        String partnerIdCache = ((StandsStorage) value.authConfig).partnerIdCache;
        String sameColorText = String.valueOf(sameColor);
        // The positional arguments must stay in the constructor's order; partnerIdCache and the
        // getPartnerId() result are distinct values and are easy to swap by mistake.
        OpenWebViewForAuth authEvent = new OpenWebViewForAuth("SID", "app", partnerIdCache, sessionId, packageName, "android_1.8.17", partnerId, sameColorText, "AUTH");
        value.reporter.send(authEvent);
    }
}
