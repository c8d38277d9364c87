/*
 * Declares the calls a caller uses to run a login: build the login URI from its parameters, start
 * the login app-to-app, by telephone, in a web view or in a custom tab, read the result back, log
 * out, and hold the partner id, user id, UI preferences and main settings the flow relies on.
 */
package org.koin.generated.DefaultKy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import sid.sdk.auth.model.SIDResultModel;
import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.StandName;

/**
 * The SDK's general in-memory storage, as the facade (SID.Login, SID.Settings, SID.Initializer)
 * reaches it. StandsStorage implements it and is registered under this interface.
 */
public interface ActionHandler2 {
    String getPartnerIdCache();

    void setPartnerIdCache(String partnerIdCache);

    Uri createLoginUri(String scope, String state, String nonce, String redirectUri, String customTabRedirectUri,
                       String codeChallenge, String codeChallengeMethod, String uriScheme, String loginHint);

    /**
     * The Intent and Uri overloads both yield an SIDResultModel, so a result can be read whichever
     * form the return arrives in.
     */
    SIDResultModel getAuthResult(Intent intent);

    SIDResultModel getAuthResult(Uri uri);

    boolean loginApp2App(Context context, Uri uri);

    void loginWithTelephone(Context context, Uri uri);

    /**
     * Unlike loginWithIDToCustomTab and loginApp2App, this returns a boxed Boolean, which may be
     * null.
     */
    Boolean loginWithIDToWebView(Activity activity, Uri uri);

    boolean loginWithIDToCustomTab(Context context, Uri uri);

    void logout();

    void reLoginAuthELKLite(FragmentActivity activity, Uri uri);

    void setUserID(String userID);

    String getSeamlessUriScheme(Uri uri);

    boolean isSuccessResultWebView(Uri uri);

    void setUIPreferences(SIDPreferences preferences);

    void setMainSettings(String clientID, String userID, String partnerProfileUrl, String partnerName, StandName stand);
}
