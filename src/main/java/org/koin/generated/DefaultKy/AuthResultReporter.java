/*
 * Builds analytics records for authentication results, partner events and button clicks, and hands
 * each record to the shared EventSender. The result and button paths gather the same context: the
 * partner id and cached partner id from the config (cast to StandsStorage), the app package name,
 * and the current session id (cast to AuthSession). They also add a mode label picked by whether
 * SID login is available. A config or session of another type fails with ClassCastException only
 * when a report is made, not at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.text.StringsKt;

import sid.sdk.global.models.TypeAuthModel;

public final class AuthResultReporter {
    public final EventSender reporter;
    public final ActionHandler2 authConfig;
    public final AuthStateHolder session;

    public AuthResultReporter(EventSender analyticsReporter, ActionHandler2 authConfig, AuthStateHolder authSession) {
        // Each getClass() call throws NullPointerException on a null argument, so a reporter is
        // never built with a missing dependency.
        analyticsReporter.getClass();
        authConfig.getClass();
        authSession.getClass();
        this.reporter = analyticsReporter;
        this.authConfig = authConfig;
        this.session = authSession;
    }

    public final void reportAuthResult(String errorMessage) {
        String result;
        StandsStorage standsConfig = (StandsStorage) this.authConfig;
        String id = standsConfig.getPartnerId();
        String packageName = AppInfo.getPackageName2();
        String id2 = ((AuthSession) this.session).sessionId;
        // One of two encoded constants is chosen by SID login availability and decoded through
        // TextCodec before it goes into the record.
        if (SidLoginLauncher.isSidLoginAvailable()) {
            result = "63324a7662413d3d";
        } else {
            result = "626d39755a513d3d";
        }
        String decodeBase64Safe = TextCodec.decodeBase64Safe(result);
        StandsStorage standsConfig2 = (StandsStorage) this.authConfig;
        // The status is "fail" only when errorMessage is non-null and not blank, so null, "" or "
        // " all give "success"; partnerIdSaved becomes "1" or "0".
        AuthResult authResult = new AuthResult("android_1.8.17", id, packageName, id2, decodeBase64Safe, standsConfig2.partnerIdCache, standsConfig2.partnerIdSaved ? "1" : "0", errorMessage != null && !StringsKt.isBlank(errorMessage) ? "fail" : "success", errorMessage, "AUTH");
        this.reporter.send(authResult);
    }

    public static void reportAuthEvent$default(AuthResultReporter authResultReporter, String errorMessage, boolean flag, int mask) {
        // Bit 1 of mask replaces the message with null and bit 2 replaces the flag with false, so
        // mask 3 sends a null message and false whatever was passed.
        String message = (mask & 1) != 0 ? null : errorMessage;
        boolean eventFlag = (mask & 2) != 0 ? false : flag;
        AuthEvent authEvent = new AuthEvent("SID", "app", "AUTH", ((StandsStorage) authResultReporter.authConfig).partnerIdCache,
                AppInfo.getPackageName2(), "android_1.8.17", ((StandsStorage) authResultReporter.authConfig).getPartnerId(), message, eventFlag);
        authResultReporter.reporter.send(authEvent);
    }

    public static void reportCancelled(AuthResultReporter authResultReporter) {
        // Passing null makes reportAuthResult record the status "success" with a null error
        // message.
        authResultReporter.reportAuthResult(null);
    }

    public final void reportButtonClick(TypeAuthModel type) {
        String result;
        StandsStorage standsConfig = (StandsStorage) this.authConfig;
        String id = standsConfig.getPartnerId();
        String packageName = AppInfo.getPackageName2();
        String id2 = ((AuthSession) this.session).sessionId;
        if (SidLoginLauncher.isSidLoginAvailable()) {
            result = "63324a7662413d3d";
        } else {
            result = "626d39755a513d3d";
        }
        String decodeBase64Safe = TextCodec.decodeBase64Safe(result);
        StandsStorage standsConfig2 = (StandsStorage) this.authConfig;
        // A null type gives a null type field instead of failing.
        ButtonClickModel buttonClickModel = new ButtonClickModel("android_1.8.17", id, packageName, id2, decodeBase64Safe, standsConfig2.partnerIdCache, standsConfig2.partnerIdSaved ? "1" : "0", type != null ? type.getType() : null, "BUTTON");
        this.reporter.send(buttonClickModel);
    }
}
