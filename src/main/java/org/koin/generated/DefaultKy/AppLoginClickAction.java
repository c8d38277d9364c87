/*
 * A zero-argument callback tied to one login dialog, a source label and a login URI. When invoked
 * it reads the dialog's lazily built request parameters, builds a "Click" analytics event from
 * their session, device and client identifiers plus the current event context, and sends it. It
 * then passes the dialog's activity and the URI to the SDK login object and dismisses the dialog,
 * returning Unit.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.init.SID;

import kotlin.jvm.internal.Lambda;

// Sends a click event, starts the app-to-app login and closes the dialog
public final class AppLoginClickAction extends Lambda implements Function0 {
    public final LoginDialog dialog;
    public final String source;
    public final Uri loginUri;

    public AppLoginClickAction(LoginDialog loginDialog, String str, Uri uri) {
        super(0);
        this.dialog = loginDialog;
        this.source = str;
        this.loginUri = uri;
    }

    @Override
    public final Object invoke() {
        // getValue builds the dialog's request parameters on first use; they supply the session
        // data and the event sender used below.
        RequestParams params = (RequestParams) this.dialog.paramsLazy.getValue();
        String source = this.source;
        // These getClass calls act only as null checks: a null params or source throws
        // NullPointerException before any event is sent.
        params.getClass();
        source.getClass();
        String sessionId = ((SessionInfo) params.sessionInfo).getSessionId();
        String contextValue = EventContext.currentValue();
        String deviceId = ((DeviceInfo) params.deviceInfo).deviceId;
        String clientId = ((SessionInfo) params.sessionInfo).clientId;
        AnalyticsEvent event = new AnalyticsEvent("Click", clientId, deviceId, contextValue, sessionId, source);
        params.eventSender.send(event);
        SID.Login login = SID.Login.INSTANCE;
        // requireActivity throws IllegalStateException if the dialog is not attached to an
        // activity, and by then the click event has already been sent.
        FragmentActivity activity = this.dialog.requireActivity();
        activity.getClass();
        login.loginApp2App$SIDSDK_release(activity, this.loginUri);
        // Dismissal comes after the login call, so the dialog is still attached when its activity
        // is read.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
